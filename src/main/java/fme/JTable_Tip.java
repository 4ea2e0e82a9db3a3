package fme;

import java.awt.event.MouseEvent;
import javax.swing.JTable;

// JTable cujas células mostram o texto completo como tool tip (linhas de até n caracteres)
class JTable_Tip extends JTable
{
  int n;

  JTable_Tip(int n, int w) { this.n = n; }

  public String getToolTipText(MouseEvent e)
  {
    int r = rowAtPoint(e.getPoint()), c = columnAtPoint(e.getPoint());
    if (r < 0 || c < 0 || (""+getValueAt(r, c)).trim().length() == 0) return null;
    String s = "<html>", l = "";
    String[] p = _lib.esc(""+getValueAt(r, c)).split(" ");
    for (int i=0; i<p.length; i++)
    {
      if (l.length() > 0 && l.length()+p[i].length() > n) { s += l+"<br>"; l = ""; }
      l += p[i]+" ";
    }
    return s+l+"</html>";
  }
}
