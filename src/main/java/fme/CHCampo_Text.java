/*
 * Binds a field to a text component with an optional validator, which formats the stored value for
 * display, checks typed text and normalizes it before storing. Edits are read when focus leaves
 * or, for single-line fields, when Enter fires the action.
 */
package fme;

import java.awt.event.*;
import javax.swing.JTextField;
import javax.swing.text.JTextComponent;

class CHCampo_Text extends CHCampo
{
  JTextComponent c;
  CFType vld;

  CHCampo_Text(String name, JTextComponent c, CFType vld, CBRegisto reg)
  {
    super(name, reg);
    this.c = c;
    this.vld = vld;
    c.addFocusListener(new FocusAdapter() { public void focusLost(FocusEvent e) { extract(); } });
    if (c instanceof JTextField)
      ((JTextField)c).addActionListener(new ActionListener() { public void actionPerformed(ActionEvent e) { extract(); } });
  }

  CHCampo_Text(String name, JTextComponent c, CFType vld) { this(name, c, vld, null); }

  String txt() { return vld == null ? v : vld.format(v); }
  void show() { c.setText(txt()); }

  void extract()
  {
    String s = c.getText();
    // Text identical to the current display is ignored, so the formatting alone never triggers a
    // check or an update.
    if (s.equals(txt())) return;
    String e = vld == null ? null : vld.check(s);
    // When the check fails, the previous value is redisplayed and the message is shown instead.
    if (e == null) set(vld == null ? s : vld.normalize(s));
    else { show(); CFType.aviso(e); }
  }
}
