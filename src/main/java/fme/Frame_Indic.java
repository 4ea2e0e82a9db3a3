/*
 * Builds the indicators page: a title label and logo placed by hand, then one bordered panel
 * holding a single table in a scroll pane. print_page sets up the CHPrint handler that print then
 * delegates to, and clear_page and validar_pg act only on CBData.IndicGerais.
 */
package fme;

import java.awt.*;
import java.awt.print.PageFormat;
import java.util.HashMap;
import javax.swing.*;

public class Frame_Indic extends JInternalFrame implements Pagina_Base
{
  CHPrint print_handler;
  private JPanel jContentPane;
  private JPanel jPanel_IndicGerais;
  private JScrollPane jScrollPane_IndicGerais;
  private JTable_Tip jTable_IndicGerais;
  String tag = "";
  public Frame_Indic(){
    setSize(670, 1000);
    setContentPane(getJContentPane());
    setResizable(false);
    setBorder(null); }
  /**
   * The panel starts at 50 and is 360 high, ending at 410; a 10 pixel margin gives the 420
   * reported here instead of the 1000 set in the constructor.
   */
  public Dimension getSize(){
    return new Dimension(660, 420); }
  public void set_params(String _tag, HashMap params){
    tag = _tag; }

  private JPanel getJContentPane(){
    if(jContentPane == null){
      // Unlike the pages using topo, the heading and logo get explicit bounds here; the title ends
      // at 570 and the logo starts at 578.
      JLabel jLabel_QREN = new JLabel(fmeFrame.logoPagina);
      jLabel_QREN.setBounds(578, 5, 76, 35);
      JLabel jLabel_P01 = new JLabel("   INDICADORES");
      jLabel_P01.setBounds(15, 10, 555, 30);
      jLabel_P01.setFont(fmeFrame.letra_titulo);
      jLabel_P01.setBorder(BorderFactory.createEtchedBorder());
      jContentPane = new JPanel(null);
      jContentPane.add(jLabel_P01);
      jContentPane.add(jLabel_QREN);
      jContentPane.add(getJPanel_IndicGerais()); }
    return jContentPane; }

  private JPanel getJPanel_IndicGerais(){
    if(jPanel_IndicGerais == null){
      JLabel jLabel_IndicGerais = new JLabel("Indicadores Gerais");
      jLabel_IndicGerais.setBounds(12, 10, 400, 18);
      jLabel_IndicGerais.setFont(fmeFrame.letra_bold);
      jPanel_IndicGerais = new JPanel(null);
      jPanel_IndicGerais.setBounds(15, 50, 640, 360);
      jPanel_IndicGerais.setBorder(BorderFactory.createEtchedBorder());
      jPanel_IndicGerais.add(jLabel_IndicGerais);
      jPanel_IndicGerais.add(getJScrollPane_IndicGerais()); }
    return jPanel_IndicGerais; }
  public JScrollPane getJScrollPane_IndicGerais(){
    if(jScrollPane_IndicGerais == null){
      jScrollPane_IndicGerais = new JScrollPane();
      jScrollPane_IndicGerais.setBounds(16, 36, 610, 312);
      // setBounds comes before getJTable_IndicGerais, so the table is built while the pane already
      // reports its 610 pixel width.
      jScrollPane_IndicGerais.setViewportView(getJTable_IndicGerais());
      jScrollPane_IndicGerais.setBorder(BorderFactory.createEtchedBorder()); }
    return jScrollPane_IndicGerais; }
  public JTable getJTable_IndicGerais(){
    if(jTable_IndicGerais == null){
      // The width passed in is the scroll pane's, which is 610 only because the pane got its
      // bounds first; the field must also be set already, or this would dereference null.
      jTable_IndicGerais = new JTable_Tip(40, jScrollPane_IndicGerais.getWidth());
      jTable_IndicGerais.setFont(fmeFrame.letra);
      jTable_IndicGerais.setRowHeight(18);
      jTable_IndicGerais.setAutoResizeMode(JTable.AUTO_RESIZE_OFF);
      // Columns keep their own widths instead of being squeezed into the viewport, and only one
      // row can be selected at a time.
      jTable_IndicGerais.setSelectionMode(ListSelectionModel.SINGLE_SELECTION); }
    return jTable_IndicGerais; }

  public void print_page(){
    String caption = fmeFrame.Paginas.getCaption(tag);
    CHPrint p = print_handler = new CHPrint(this);
    p.start();
    // Scales to the panel: (int)(1.05*640) = 672, with a 10 pixel horizontal margin on top of the
    // 50 vertical one.
    p.scaleToWidth((int)(1.05*jPanel_IndicGerais.getWidth()));
    p.margem_x = 10;
    p.margem_y = 50;
    p.header = _lib.get_titulo(caption);
    p.footer_medida = fmeFrame.title;
    p.footer_pag = _lib.get_pagina(caption);
    p.footer_promotor = CBData.Promotor.getByName("nome").v;
    p.print_page(); }
  public int print(Graphics g, PageFormat pf, int pageIndex){
    return print_handler.print(g, pf, pageIndex); }

  public void clear_page(){
    CBData.IndicGerais.Clear(); }

  public CHValid_Grp validar_pg(){
    CHValid_Grp grp = new CHValid_Grp(fmeFrame.Paginas.getCaption(tag));
    // This record's validar takes a single argument.
    grp.add_grp(CBData.IndicGerais.validar(null));
    return grp; }
}
