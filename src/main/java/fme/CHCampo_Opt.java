/*
 * Binds a field to check boxes where box i stands for values[i]. Ticking a box stores its value
 * and unticking stores empty. show ticks only the box whose value equals the field.
 */
package fme;

import java.awt.event.*;
import java.util.Vector;
import javax.swing.JCheckBox;

class CHCampo_Opt extends CHCampo
{
  String[] values;
  Vector boxes = new Vector();
  JCheckBox dummy;

  CHCampo_Opt(String name, CBRegisto reg) { super(name, reg); }
  CHCampo_Opt(String name, String[] values, CBRegisto reg) { super(name, reg); this.values = values; }

  void setOptions(String a, String b) { values = new String[] { a, b }; }

  void addComponent(final JCheckBox c)
  {
    // The index is taken before adding, so it matches the box's position in boxes and in values.
    final int i = boxes.size();
    boxes.add(c);
    c.addActionListener(new ActionListener() { public void actionPerformed(ActionEvent e) { set(c.isSelected() ? values[i] : ""); } });
  }

  void show()
  {
    if (dummy != null) dummy.setSelected(true);
    // values needs at least as many entries as there are boxes, otherwise values[i] throws here.
    for (int i=0; i<boxes.size(); i++) ((JCheckBox)boxes.elementAt(i)).setSelected(values[i].equals(v));
  }
}
