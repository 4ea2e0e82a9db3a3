/*
 * Forwards each mouse click it receives to jButton_TecnicosCAdd_mouseClicked on the
 * Frame_Projectos given at construction, passing the event unchanged.
 */
package fme;

import java.awt.event.MouseAdapter;
import java.awt.event.MouseEvent;

class Frame_Projectos_jButton_TecnicosCAdd_mouseAdapter extends MouseAdapter
{
  Frame_Projectos adaptee;

  Frame_Projectos_jButton_TecnicosCAdd_mouseAdapter(Frame_Projectos adaptee)
  {
    this.adaptee = adaptee;
  }
  public void mouseClicked(MouseEvent e)
  {
    adaptee.jButton_TecnicosCAdd_mouseClicked(e);
  }
}
