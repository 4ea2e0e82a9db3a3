/*
 * Mouse listener that forwards every click on the delete-row button to
 * jButton_HonorariosDel_mouseClicked of the Frame_Honorarios it was built with.
 */
package fme;

class Frame_Honorarios_jButton_HonorariosDel_mouseAdapter extends java.awt.event.MouseAdapter
{
    Frame_Honorarios adaptee;

    Frame_Honorarios_jButton_HonorariosDel_mouseAdapter(Frame_Honorarios adaptee)
    {
        this.adaptee = adaptee;
    }
    
    public void mouseClicked(java.awt.event.MouseEvent e)
    {
        adaptee.jButton_HonorariosDel_mouseClicked(e);
    }
}
