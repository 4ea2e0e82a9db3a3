/*
 * Test helpers that enter values into Swing fields and table cells as a user edit would, and
 * flatten a validation tree into "title: message" strings that tests search by substring.
 */
package fme;

import java.awt.event.FocusEvent;
import java.awt.event.FocusListener;
import java.util.ArrayList;
import java.util.List;
import javax.swing.JTextField;
import javax.swing.text.JTextComponent;

// apoio aos testes: escrever como o utilizador e ler as mensagens de validação
class Apoio
{
  static void escrever(JTextComponent c, String s)
  {
    c.setText(s);
    // Text fields get an action event, as on Enter; other components, such as text areas, get
    // focusLost sent straight to each focus listener, so the code that reacts to leaving the field
    // runs.
    if (c instanceof JTextField) ((JTextField)c).postActionEvent();
    else for (FocusListener l : c.getFocusListeners()) l.focusLost(new FocusEvent(c, FocusEvent.FOCUS_LOST));
  }

  static void celula(CBTabela t, int row, int viewCol, String v) { t.handler.j.setValueAt(v, row, viewCol); }

  static void linha(CBTabela t, int row) { t.handler.j.setRowSelectionInterval(row, row); }

  // "título do grupo: mensagem" de todas as mensagens
  static List<String> msgs(CHValid_Grp g)
  {
    List<String> l = new ArrayList<String>();
    for (Object m : g.msgs) l.add(g.title+": "+m);
    for (Object s : g.grps) l.addAll(msgs((CHValid_Grp)s));
    return l;
  }

  static boolean tem(List<String> l, String s)
  {
    for (String m : l) if (m.contains(s)) return true;
    return false;
  }
}
