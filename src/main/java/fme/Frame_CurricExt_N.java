/*
 * A page holding one tab per external technician's curriculum, where each tab wraps a
 * Frame_CurricTec with its title strip hidden. Selecting a tab tells CBData.PessoalSC which row is
 * active. Printing is handed to the selected tab's frame. Clearing resets every curriculum record.
 * Validation covers only rows with a non-empty name.
 */
package fme;

import java.awt.*;
import java.awt.print.PageFormat;
import java.util.HashMap;
import javax.swing.*;
import javax.swing.event.*;

public class Frame_CurricExt_N extends JInternalFrame implements Pagina_Base
{
  private JPanel jContentPane;
  public JTabbedPane jTabbedPane;
  String tag = "";
  public Frame_CurricExt_N(){
    setSize(670, 1000);
    setContentPane(getJContentPane());
    setResizable(false);
    setBorder(null); }
  public Dimension getSize(){
    // 570 is the 50-pixel top plus the 520-pixel tabbed pane.
    return new Dimension(660, 570); }
  public void set_params(String _tag, HashMap params){
    tag = _tag; }

  private JPanel getJContentPane(){
    if(jContentPane == null){
      JLabel jLabel_QREN = new JLabel(fmeFrame.logoPagina);
      jLabel_QREN.setBounds(578, 5, 76, 35);
      JLabel jLabel_P01 = new JLabel("   CURRICULA DOS TÉCNICOS DE ENTIDADES EXTERNAS");
      jLabel_P01.setBounds(15, 10, 555, 30);
      jLabel_P01.setFont(fmeFrame.letra_titulo);
      jLabel_P01.setBorder(BorderFactory.createEtchedBorder());
      jContentPane = new JPanel(null);
      jContentPane.add(getJTabbedPane());
      jContentPane.add(jLabel_P01);
      jContentPane.add(jLabel_QREN); }
    return jContentPane; }

  public JTabbedPane getJTabbedPane(){
    if(jTabbedPane == null){
      jTabbedPane = new JTabbedPane();
      jTabbedPane.setBounds(0, 50, 670, 520);
      jTabbedPane.setBorder(BorderFactory.createEmptyBorder());
      jTabbedPane.setFont(fmeFrame.letra);
      jTabbedPane.setTabLayoutPolicy(JTabbedPane.SCROLL_TAB_LAYOUT);
      jTabbedPane.addChangeListener(new ChangeListener(){
        public void stateChanged(ChangeEvent evt){
          // When no tab is selected the index is -1 and is still passed on; any exception from
          // on_row is ignored.
          int sel = jTabbedPane.getSelectedIndex();
          try{
            CBData.PessoalSC.on_row(sel); }
          catch(Exception e){} } }); }
    return jTabbedPane; }

  // novo separador com o curriculum do técnico da linha n
  public Frame_CurricTec nova_pagina(String s, int n){
    Frame_CurricTec pg = new Frame_CurricTec();
    // The preferred size comes from the overridden getSize, 660 by 524.
    pg.setPreferredSize(pg.getSize());
    // Bounds are set directly, then the internal frame's north pane (its title bar) is removed so
    // only the content shows in the tab.
    pg.setBounds(0, 0, 680, 520);
    ((javax.swing.plaf.basic.BasicInternalFrameUI)pg.getUI()).setNorthPane(null);
    pg.setVisible(true);
    // Hides the frame's title and logo and moves its curriculum panel to the top.
    pg.tirar_titulo();
    JPanel jp = new JPanel(null);
    jp.add(pg);
    // n is the tab position; insertTab throws if it lies outside 0 to the current tab count.
    jTabbedPane.insertTab(s, null, jp, null, n);
    return pg; }

  // imprime o curriculum do separador activo
  public void print_page(){
    // Each tab is a JPanel whose first child is the curriculum frame, as nova_pagina builds it;
    // this needs a selected tab.
    Frame_CurricTec frame = (Frame_CurricTec)((JPanel)jTabbedPane.getSelectedComponent()).getComponent(0);
    // The child frame gets this page's tag so that its header and footers use this page's caption.
    frame.tag = tag;
    frame.print_page(); }
  public int print(Graphics g, PageFormat pf, int pageIndex){
    // The print job is set up by the child frame with itself as the printable, so this page has no
    // sheets of its own.
    return NO_SUCH_PAGE; }

  public void clear_page(){
    // Lista_Curricula is indexed in step with the PessoalSC rows; actualizar runs once after all
    // records are cleared.
    for(int i=0; i<CBData.PessoalSC.Lista_Curricula.size(); i++)
      ((CBRegisto_CurricTec)CBData.PessoalSC.Lista_Curricula.elementAt(i)).Clear();
    CBData.PessoalSC.actualizar(); }

  public CHValid_Grp validar_pg(){
    CHValid_Grp grp = new CHValid_Grp(fmeFrame.Paginas.getCaption(tag));
    // Rows without a name are skipped, and each group's messages carry the technician's 1-based
    // number as a suffix.
    for(int i=0; i<CBData.PessoalSC.Lista_Curricula.size(); i++)
      if(CBData.PessoalSC.getColValue("nome", i).length()>0)
        grp.add_grp(((CBRegisto_CurricTec)CBData.PessoalSC.Lista_Curricula.elementAt(i)).validar(null, " - técnico n.º "+(i+1)));
    return grp; }
}
