/*
 * Forwards each mouse click it receives to jButton_QuadrosSCDel_mouseClicked on the
 * Frame_QuadrosSC given at construction, passing the event unchanged.
 */
package fme;

import java.awt.event.MouseAdapter;
import java.awt.event.MouseEvent;

class Frame_QuadrosSC_jButton_QuadrosSCDel_mouseAdapter extends MouseAdapter
{
  Frame_QuadrosSC adaptee;

  Frame_QuadrosSC_jButton_QuadrosSCDel_mouseAdapter(Frame_QuadrosSC adaptee)
  {
    this.adaptee = adaptee;
  }
  public void mouseClicked(MouseEvent e)
  {
    adaptee.jButton_QuadrosSCDel_mouseClicked(e);
  }
}
