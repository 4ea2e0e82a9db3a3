/*
 * Base for input types. check trims the value and accepts an empty one, otherwise it hands the
 * value to erro; subclasses may also override normalize and format. aviso shows a warning dialog,
 * or prints to stderr when there is no display.
 */
package fme;

import java.awt.GraphicsEnvironment;
import javax.swing.JOptionPane;
import javax.swing.SwingUtilities;

abstract class CFType
{
  // null = aceite; senão o motivo da recusa
  String check(String s)
  {
    s = s.trim();
    return s.length() == 0 ? null : erro(s);
  }
  abstract String erro(String s);
  String normalize(String s) { return s.trim(); }
  String format(String v) { return v; }

  static void aviso(final String msg)
  {
    if (GraphicsEnvironment.isHeadless()) System.err.println(msg);
    else SwingUtilities.invokeLater(new Runnable() { public void run() {
      JOptionPane.showMessageDialog(null, msg, "Aviso", JOptionPane.WARNING_MESSAGE); } });
  }
}
