/*
 * Prints an internal frame that also implements Printable. print_page opens the print dialog with
 * the frame as the printable, and the frame's print callback hands each sheet to print here. Each
 * sheet gets a header and footers, then the content scaled so largura fits the paper width and
 * shifted up by one sheet height per page index. Before painting, table scroll panes are widened
 * to show whole tables, and all saved bounds are restored afterwards. start should run before
 * printing so the layout is done and the width is taken.
 */
package fme;

import java.awt.Component;
import java.awt.Container;
import java.awt.Font;
import java.awt.Graphics;
import java.awt.Graphics2D;
import java.awt.Rectangle;
import java.awt.print.PageFormat;
import java.awt.print.Printable;
import java.awt.print.PrinterJob;

import javax.swing.JInternalFrame;
import javax.swing.JScrollPane;
import javax.swing.JTable;

/**
 *   Impressão de uma página: escalada à largura do papel, cortada em folhas, com cabeçalho e rodapés
 */
class CHPrint
{
  JInternalFrame pg;
  int orientacao = PageFormat.PORTRAIT;
  /**
   * Width in component units that is mapped onto the paper's imageable width; scaleToWidth
   * overrides the value taken by start.
   */
  int largura = 660;
  /**
   * margem_x and margem_y offset the content on the sheet, and margem_y is also added to the
   * height used to count sheets.
   */
  int margem_x = 0, margem_y = 0, dx_expand = 0;
  String header = "", footer_medida = "", footer_pag = "", footer_promotor = "";

  CHPrint(JInternalFrame page) { pg = page; }

  void start()
  {
    // Uses the frame's getSize, which a page may override to report its printable size rather than
    // its real one.
    largura = pg.getSize().width;
    dispor(pg);   // a página disposta, com as tabelas na sua largura
  }

  /**
   * Lays out c and then every descendant depth first, so nested panels and tables have sizes
   * before they are measured or painted.
   */
  static void dispor(Component c)
  {
    if (!(c instanceof Container)) return;
    ((Container)c).doLayout();
    for (int i=0; i<((Container)c).getComponentCount(); i++) dispor(((Container)c).getComponent(i));
  }

  void setOrientation(int o) { orientacao = o; }

  void scaleToWidth(int w) { largura = w; }

  void print_page()
  {
    try
    {
      PrinterJob job = PrinterJob.getPrinterJob();
      PageFormat pf = job.defaultPage();
      pf.setOrientation(orientacao);
      // The frame itself must implement Printable; if it does not, the cast fails and the catch
      // below reports the error.
      job.setPrintable((Printable)pg, pf);
      if (job.printDialog()) job.print();
    }
    catch (Exception e)
    {
      CFType.aviso("Não foi possível imprimir: "+e);
    }
  }

  int print(Graphics g, PageFormat pf, int pageIndex)
  {
    Graphics2D g2 = (Graphics2D)g;
    // For example, an imageable width of 468 points with largura 693 gives a scale of about 0.675.
    double escala = pf.getImageableWidth()/largura;
    int topo = 30, rodape = 30;   // espaço (pontos) para cabeçalho e rodapés
    // Sheet body height in component units after reserving 60 points. For example, 648 points at
    // scale 0.675 gives (648-60)/0.675, about 871.
    double alt_folha = (pf.getImageableHeight()-topo-rodape)/escala;
    int alt = pg.getSize().height+margem_y;
    // Rounds up, so a height of 948 over 871 per sheet needs 2 sheets. The print system keeps
    // asking for higher indices until NO_SUCH_PAGE.
    int n = (int)Math.ceil(alt/alt_folha);
    if (pageIndex>=n) return Printable.NO_SUCH_PAGE;

    int x0 = (int)pf.getImageableX(), y0 = (int)pf.getImageableY(), w = (int)pf.getImageableWidth();
    int y1 = (int)(y0+pf.getImageableHeight());
    g2.setColor(java.awt.Color.black);
    g2.setFont(new Font("SansSerif", Font.BOLD, 10));
    g2.drawString(header, x0, y0+12);
    g2.setFont(new Font("SansSerif", Font.PLAIN, 7));
    g2.drawString(footer_medida, x0, y1-14);
    g2.drawString(footer_promotor, x0, y1-4);
    String s = "Página "+footer_pag+" ("+(pageIndex+1)+"/"+n+")";
    // The page label is right-aligned by subtracting its measured width from the right edge.
    g2.drawString(s, x0+w-g2.getFontMetrics().stringWidth(s), y1-4);

    // Clipped to the body between header and footer space, so the neighbouring slices are cut off.
    Graphics2D gc = (Graphics2D)g2.create(x0, y0+topo, w, (int)(alt_folha*escala));
    gc.scale(escala, escala);
    // Shifts content up by pageIndex sheet heights so that this sheet shows its own slice.
    gc.translate(margem_x, margem_y-pageIndex*alt_folha);
    Container c = pg.getContentPane();
    // A content pane that was never shown has zero width, so it gets the frame's size in order to
    // paint.
    if (c.getWidth()==0) c.setBounds(0, 0, pg.getWidth(), pg.getHeight());
    // Bounds are saved in visit order and restored right after painting, so each sheet widens from
    // the original layout again.
    Rectangle[] guardar = expandir(c, new Rectangle[0]);
    c.printAll(gc);
    repor(c, guardar, 0);
    gc.dispose();
    return Printable.PAGE_EXISTS;
  }

  // alarga os scroll panes cujas tabelas são mais largas (e os seus pais), para imprimir as tabelas inteiras
  Rectangle[] expandir(Container c, Rectangle[] r)
  {
    for (int i=0; i<c.getComponentCount(); i++)
    {
      Component k = c.getComponent(i);
      // Growing r by one slot per component keeps it in depth-first visit order. A container's
      // bounds are saved before its children are visited or any ancestor is widened.
      Rectangle[] r2 = new Rectangle[r.length+1];
      System.arraycopy(r, 0, r2, 0, r.length);
      r2[r.length] = k.getBounds();
      r = r2;
      if (k instanceof JScrollPane && ((JScrollPane)k).getViewport().getView() instanceof JTable)
      {
        JScrollPane sp = (JScrollPane)k;
        JTable t = (JTable)sp.getViewport().getView();
        // dx is how much wider the table wants to be than its viewport; the scroll pane and its
        // ancestors up to the content pane grow to hold it plus 10 pixels.
        int dx = t.getPreferredSize().width-sp.getViewport().getWidth();
        if (dx>0)
        {
          sp.setSize(sp.getWidth()+dx, sp.getHeight());
          for (Container p = sp.getParent(); p!=null && p!=pg.getContentPane(); p = p.getParent())
            if (p.getWidth()<sp.getX()+sp.getWidth()+10) p.setSize(sp.getX()+sp.getWidth()+10, p.getHeight());
          dispor(sp);
        }
      }
      else if (k instanceof Container && !(k instanceof JScrollPane)) r = expandir((Container)k, r);
    }
    return r;
  }

  /**
   * Walks the components in the same order as expandir and skips scroll pane interiors the same
   * way. It returns the next unread index, so the component tree must not change between the two
   * walks.
   */
  int repor(Container c, Rectangle[] r, int n)
  {
    for (int i=0; i<c.getComponentCount(); i++)
    {
      Component k = c.getComponent(i);
      k.setBounds(r[n++]);
      if (k instanceof Container && !(k instanceof JScrollPane)) n = repor((Container)k, r, n);
      else dispor(k);
    }
    return n;
  }
}
