package fme;

import java.awt.Dimension;
import javax.swing.JComboBox;

// JComboBox cuja lista pode ser mais larga que a célula
public class SteppedComboBox extends JComboBox
{
  int popupWidth;
  boolean lay;

  public void doLayout() { lay = true; super.doLayout(); lay = false; }

  public Dimension getSize()
  {
    Dimension d = super.getSize();
    if (!lay) d.width = Math.max(d.width, popupWidth);
    return d;
  }
}
