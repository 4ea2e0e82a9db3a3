/*
 * A fixed-layout page with two titled panels, each holding a scrolled free-text area, built with
 * the CHPagina helpers. It reports a printable size smaller than its real frame size. It prints
 * through CHPrint with a header and footers derived from its caption. It clears the SistGestaoTxt
 * record and validates it with validar and validar_2, grouped under the page caption. The tag
 * received in set_params is the key used to find that caption.
 */
package fme;

import java.awt.*;
import java.awt.print.PageFormat;
import java.util.HashMap;
import javax.swing.*;
import static fme.CHPagina.*;

public class Frame_Centros_4 extends JInternalFrame implements Pagina_Base
{
  CHPrint print_handler;
  private JPanel jContentPane;
  private JPanel jPanel_Fundam;
  private JTextArea jTextArea_Fundam;
  private JTextArea jTextArea_Descricao;
  String tag = "";
  public Frame_Centros_4(){
    // The real size stays 670 by 1000, while getSize below reports 660 by 898.
    setSize(670, 1000);
    setContentPane(getJContentPane());
    setResizable(false);
    setBorder(null); }
  public Dimension getSize(){
    // 898 is the second panel's bottom, 474+414=888, plus 10; CHPrint reads this for the width and
    // height to print.
    return new Dimension(660, 898); }
  public void set_params(String _tag, HashMap params){
    tag = _tag; }

  private JPanel getJContentPane(){
    if(jContentPane == null){
      jContentPane = topo("   DADOS DO PROJECTO");
      jPanel_Fundam = painel(50, 640, 414);
      rotulo(jPanel_Fundam, "<html>Descrição do plano para a implementação de um sistema de gestão de investigação, desenvolvimento e inovação</html>", true, 12, 4, 616, 34);
      jPanel_Fundam.add(rolo(getJTextArea_Fundam(), 15, 42, 609, 355, true));
      jContentPane.add(jPanel_Fundam);
      JPanel jPanel_Descricao = painel(474, 640, 414);
      rotulo(jPanel_Descricao, "Descrição e justificação dos investimentos em adaptação de instalações", true, 12, 4, 616, 34);
      jPanel_Descricao.add(rolo(getJTextArea_Descricao(), 15, 42, 609, 355, true));
      jContentPane.add(jPanel_Descricao); }
    return jContentPane; }

  public JTextArea getJTextArea_Fundam(){
    if(jTextArea_Fundam == null) jTextArea_Fundam = area();
    return jTextArea_Fundam; }
  public JTextArea getJTextArea_Descricao(){
    if(jTextArea_Descricao == null) jTextArea_Descricao = area();
    return jTextArea_Descricao; }

  public void print_page(){
    String caption = fmeFrame.Paginas.getCaption(tag);
    // The handler is kept because the print system later calls print, which delegates to it, so
    // print_page must run first.
    CHPrint p = print_handler = new CHPrint(this);
    p.start();
    // 640 × 1.05 = 672 units are mapped across the paper width, leaving a little room beside the
    // panels.
    p.scaleToWidth((int)(1.05*jPanel_Fundam.getWidth()));
    // Shifts the content 50 down and makes the printed height 898+50=948.
    p.margem_y = 50;
    p.header = _lib.get_titulo(caption);
    p.footer_medida = fmeFrame.title;
    p.footer_pag = _lib.get_pagina(caption);
    // The promoter's name value goes into the footer of every sheet.
    p.footer_promotor = CBData.Promotor.getByName("nome").v;
    p.print_page(); }
  public int print(Graphics g, PageFormat pf, int pageIndex){
    return print_handler.print(g, pf, pageIndex); }

  public void clear_page(){
    CBData.SistGestaoTxt.Clear(); }

  public CHValid_Grp validar_pg(){
    CHValid_Grp grp = new CHValid_Grp(fmeFrame.Paginas.getCaption(tag));
    grp.add_grp(CBData.SistGestaoTxt.validar(null));
    grp.add_grp(CBData.SistGestaoTxt.validar_2(null));
    return grp; }
}
