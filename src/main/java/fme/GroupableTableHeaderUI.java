/*
 * Paints a header of several rows from a list of cells, each with a starting column, a row, a
 * column span and a row span. Each cell's text is drawn with the header's default renderer. setH
 * must be called before painting, because the row count and the table are needed for sizing and
 * rendering.
 */
package fme;

import java.awt.*;
import java.util.Vector;
import javax.swing.JComponent;
import javax.swing.JTable;
import javax.swing.plaf.basic.BasicTableHeaderUI;

// cabeçalho de "rows" linhas com células agrupadas (índices das colunas visíveis)
class GroupableTableHeaderUI extends BasicTableHeaderUI
{
  int rows;
  JTable j;
  Vector cel = new Vector(), txt = new Vector();

  void setH(int rows, JTable j) { this.rows = rows; this.j = j; }

  void add_col(int col, int row, int colspan, int rowspan, String text)
  {
    cel.add(new int[] { col, row, colspan, rowspan });
    txt.add(text);
  }

  Component comp(int i) { return header.getDefaultRenderer().getTableCellRendererComponent(j, txt.elementAt(i), false, false, -1, ((int[])cel.elementAt(i))[0]); }

  int altura()
  {
    int h = 0;
    for (int i=0; i<cel.size(); i++)
    {
      int n = ((int[])cel.elementAt(i))[3];
      // The row height is the tallest cell's preferred height divided by its row span, rounded up,
      // so a height of 40 over 3 rows gives (40+2)/3 = 14.
      h = Math.max(h, (comp(i).getPreferredSize().height+n-1)/n);
    }
    return h;
  }

  public Dimension getPreferredSize(JComponent c) { return new Dimension(header.getColumnModel().getTotalColumnWidth(), rows*altura()); }

  public void paint(Graphics g, JComponent c)
  {
    int h = altura(), n = header.getColumnModel().getColumnCount();
    for (int i=0; i<cel.size(); i++)
    {
      int[] a = (int[])cel.elementAt(i);
      // Cells that reach past the current column count are skipped.
      if (a[0]+a[2] > n) continue;
      Rectangle r = header.getHeaderRect(a[0]);
      for (int k=1; k<a[2]; k++) r.width += header.getHeaderRect(a[0]+k).width;
      rendererPane.paintComponent(g, comp(i), header, r.x, a[1]*h, r.width, a[3]*h, true);
    }
  }
}
