/*
 * Builds a fixed-layout Swing page with a title, a logo and one scrollable text area, and plugs it
 * into the page framework through Pagina_Base. The page keeps the tag passed to set_params and
 * uses it to look up its caption for printing and validation. Clearing and validation act on
 * CBData.QuadrosTecnTxt, not on the text area directly. print_page must run before print, since
 * print_page creates the CHPrint that print delegates to.
 */
package fme;

import java.awt.*;
import java.awt.print.PageFormat;
import java.util.HashMap;
import javax.swing.*;

public class Frame_QuadrosTecn extends JInternalFrame implements Pagina_Base
{
  CHPrint print_handler;
  private JPanel jContentPane;
  private JPanel jPanel_Fundam;
  private JTextArea jTextArea_Fundam;
  String tag = "";
  public Frame_QuadrosTecn(){
    setSize(670, 1000);
    setContentPane(getJContentPane());
    setResizable(false);
    setBorder(null); }
  /**
   * Reports a fixed size instead of the 670 by 1000 set in the constructor, so callers that size
   * the page see 660 by 474.
   */
  public Dimension getSize(){
    return new Dimension(660, 474); }
  /**
   * The params map is ignored here, and only the tag is kept.
   */
  public void set_params(String _tag, HashMap params){
    tag = _tag; }

  private JPanel getJContentPane(){
    if(jContentPane == null){
      JLabel jLabel_QREN = new JLabel(fmeFrame.logoPagina);
      jLabel_QREN.setBounds(578, 5, 76, 35);
      JLabel jLabel_P01 = new JLabel("   DADOS DO PROJECTO");
      jLabel_P01.setBounds(15, 10, 555, 30);
      jLabel_P01.setFont(fmeFrame.letra_titulo);
      jLabel_P01.setBorder(BorderFactory.createEtchedBorder());
      jContentPane = new JPanel(null);
      jContentPane.add(jLabel_P01);
      jContentPane.add(jLabel_QREN);
      jContentPane.add(getJPanel_Fundam()); }
    return jContentPane; }

  private JPanel getJPanel_Fundam(){
    if(jPanel_Fundam == null){
      JLabel jLabel_Fundam = new JLabel("Contratação de quadros técnicos - fundamentação");
      jLabel_Fundam.setBounds(12, 10, 616, 18);
      jLabel_Fundam.setFont(fmeFrame.letra_bold);
      JScrollPane jScrollPane_Fundam = new JScrollPane(getJTextArea_Fundam());
      jScrollPane_Fundam.setBounds(15, 35, 609, 362);
      jScrollPane_Fundam.setVerticalScrollBarPolicy(JScrollPane.VERTICAL_SCROLLBAR_ALWAYS);
      jScrollPane_Fundam.setBorder(BorderFactory.createLineBorder(Color.black));
      jPanel_Fundam = new JPanel(null);
      jPanel_Fundam.setBounds(15, 50, 640, 414);
      jPanel_Fundam.setBorder(BorderFactory.createEtchedBorder());
      jPanel_Fundam.add(jLabel_Fundam);
      jPanel_Fundam.add(jScrollPane_Fundam); }
    return jPanel_Fundam; }
  public JTextArea getJTextArea_Fundam(){
    if(jTextArea_Fundam == null){
      jTextArea_Fundam = CHPagina.area(); }
    return jTextArea_Fundam; }

  public void print_page(){
    String caption = fmeFrame.Paginas.getCaption(tag);
    CHPrint p = print_handler = new CHPrint(this);
    p.start();
    // Scales the output to 5% more than the panel width, so a 640-pixel panel gives
    // (int)(1.05*640) = 672.
    p.scaleToWidth((int)(1.05*jPanel_Fundam.getWidth()));
    p.margem_y = 50;
    // The header and footer_pag split the caption at " - ", so a caption of "05 - Título" yields
    // "Título" and "05".
    p.header = _lib.get_titulo(caption);
    p.footer_medida = fmeFrame.title;
    p.footer_pag = _lib.get_pagina(caption);
    p.footer_promotor = CBData.Promotor.getByName("nome").v;
    p.print_page(); }
  public int print(Graphics g, PageFormat pf, int pageIndex){
    return print_handler.print(g, pf, pageIndex); }

  public void clear_page(){
    CBData.QuadrosTecnTxt.Clear(); }

  public CHValid_Grp validar_pg(){
    CHValid_Grp grp = new CHValid_Grp(fmeFrame.Paginas.getCaption(tag));
    grp.add_grp(CBData.QuadrosTecnTxt.validar(null));
    return grp; }
}
