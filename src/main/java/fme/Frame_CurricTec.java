/*
 * One technician's curriculum page: name and NIF fields and a large scrolled text area inside a
 * bordered panel, under a title strip and logo. It can stand alone or be embedded in a tab, where
 * tirar_titulo hides the strip and lifts the panel. It prints itself through CHPrint. It clears
 * and validates the CBRegisto_CurricTec held in CBData_CurricTec, which must be assigned before
 * clear_page or validar_pg.
 */
package fme;

import java.awt.*;
import java.awt.print.PageFormat;
import java.util.HashMap;
import javax.swing.*;

public class Frame_CurricTec extends JInternalFrame implements Pagina_Base
{
  CHPrint print_handler;
  CBRegisto_CurricTec CBData_CurricTec;
  private JPanel jContentPane;
  private JLabel jLabel_P01;
  private JLabel jLabel_QREN;
  private JTextField jTextField_Nome;
  private JTextField jTextField_NIF;
  private JPanel jPanel_Curric;
  private JTextArea jTextArea_Curric;
  String tag = "";
  public Frame_CurricTec(){
    setSize(670, 1000);
    setContentPane(getJContentPane());
    setResizable(false);
    setBorder(null); }
  public Dimension getSize(){
    // 524 is the panel's bottom, 50+464=514, plus 10.
    return new Dimension(660, 524); }
  public void tirar_titulo(){
    jLabel_P01.setVisible(false);
    jLabel_QREN.setVisible(false);
    // Only the panel's location changes; the reported size stays 660 by 524.
    jPanel_Curric.setLocation(15, 10); }
  public void set_params(String _tag, HashMap params){
    tag = _tag; }

  private JPanel getJContentPane(){
    if(jContentPane == null){
      // Title and logo are kept in fields so that tirar_titulo can hide them later.
      jLabel_QREN = new JLabel(fmeFrame.logoPagina);
      jLabel_QREN.setBounds(578, 5, 76, 35);
      jLabel_P01 = new JLabel("   DADOS DO PROJECTO");
      jLabel_P01.setBounds(15, 10, 555, 30);
      jLabel_P01.setFont(fmeFrame.letra_titulo);
      jLabel_P01.setBorder(BorderFactory.createEtchedBorder());
      jContentPane = new JPanel(null);
      jContentPane.add(jLabel_P01);
      jContentPane.add(jLabel_QREN);
      jContentPane.add(getJPanel_Curric()); }
    return jContentPane; }

  public JTextField getJTextField_Nome(){
    // Created on first call and returned again afterwards, so a caller can bind to the same field
    // after the panel is built.
    if(jTextField_Nome == null){
      jTextField_Nome = new JTextField();
      jTextField_Nome.setBounds(70, 10, 554, 18);
      jTextField_Nome.setFont(fmeFrame.letra); }
    return jTextField_Nome; }
  public JTextField getJTextField_NIF(){
    if(jTextField_NIF == null){
      jTextField_NIF = new JTextField();
      jTextField_NIF.setBounds(70, 35, 100, 18);
      jTextField_NIF.setFont(fmeFrame.letra); }
    return jTextField_NIF; }

  private JPanel getJPanel_Curric(){
    if(jPanel_Curric == null){
      JLabel jLabel_Nome = new JLabel("Nome");
      jLabel_Nome.setBounds(12, 10, 50, 18);
      jLabel_Nome.setFont(fmeFrame.letra_bold);
      JLabel jLabel_NIF = new JLabel("NIF");
      jLabel_NIF.setBounds(12, 35, 50, 18);
      jLabel_NIF.setFont(fmeFrame.letra_bold);
      JLabel jLabel_Curric = new JLabel("Curriculum resumido do técnico");
      jLabel_Curric.setBounds(12, 60, 616, 18);
      jLabel_Curric.setFont(fmeFrame.letra_bold);
      // Same setup as CHPagina.rolo with a line border: the vertical scrollbar is always shown,
      // with a black line border.
      JScrollPane jScrollPane_Curric = new JScrollPane(getJTextArea_Curric());
      jScrollPane_Curric.setBounds(15, 85, 609, 362);
      jScrollPane_Curric.setVerticalScrollBarPolicy(JScrollPane.VERTICAL_SCROLLBAR_ALWAYS);
      jScrollPane_Curric.setBorder(BorderFactory.createLineBorder(Color.black));
      jPanel_Curric = new JPanel(null);
      // The panel is 640 by 464 at (15, 50); print_page scales to 1.05 times its width.
      jPanel_Curric.setBounds(15, 50, 640, 464);
      jPanel_Curric.setBorder(BorderFactory.createEtchedBorder());
      jPanel_Curric.add(jLabel_Nome);
      jPanel_Curric.add(jLabel_NIF);
      jPanel_Curric.add(getJTextField_Nome());
      jPanel_Curric.add(getJTextField_NIF());
      jPanel_Curric.add(jLabel_Curric);
      jPanel_Curric.add(jScrollPane_Curric); }
    return jPanel_Curric; }
  public JTextArea getJTextArea_Curric(){
    if(jTextArea_Curric == null){
      jTextArea_Curric = CHPagina.area(); }
    return jTextArea_Curric; }

  public void print_page(){
    String caption = fmeFrame.Paginas.getCaption(tag);
    // The handler is kept for the later print callback. When embedded, tag has already been set by
    // the tabbed page.
    CHPrint p = print_handler = new CHPrint(this);
    p.start();
    // 640 × 1.05 = 672 units are mapped across the paper width.
    p.scaleToWidth((int)(1.05*jPanel_Curric.getWidth()));
    // The printed height becomes 524+50=574, which fits one sheet unless the sheet body is shorter
    // than that.
    p.margem_y = 50;
    p.header = _lib.get_titulo(caption);
    p.footer_medida = fmeFrame.title;
    p.footer_pag = _lib.get_pagina(caption);
    p.footer_promotor = CBData.Promotor.getByName("nome").v;
    p.print_page(); }
  public int print(Graphics g, PageFormat pf, int pageIndex){
    return print_handler.print(g, pf, pageIndex); }

  public void clear_page(){
    CBData_CurricTec.Clear(); }

  public CHValid_Grp validar_pg(){
    CHValid_Grp grp = new CHValid_Grp(fmeFrame.Paginas.getCaption(tag));
    // Uses an empty suffix, so standalone messages carry no technician number, unlike those from
    // the tabbed page.
    grp.add_grp(CBData_CurricTec.validar(null, ""));
    return grp; }
}
