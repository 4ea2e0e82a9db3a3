/*
 * Builds a landscape page that pairs an editable row table with a free-text justification area,
 * both laid out with the CHPagina helpers. The three buttons add, insert and delete rows through
 * CBData.QuadrosTecn, so the table's contents are kept in that data object. The tag from
 * set_params drives the caption used for printing and validation, and clearing or validating
 * covers both CBData.QuadrosTecn and CBData.QuadrosTecnTxt. print_page builds the CHPrint that
 * print later delegates to, so it has to run first.
 */
package fme;

import java.awt.*;
import java.awt.event.*;
import java.awt.print.PageFormat;
import java.util.HashMap;
import javax.swing.*;
import static fme.CHPagina.*;

public class Frame_QuadrosTecn_2 extends JInternalFrame implements Pagina_Base
{
  CHPrint print_handler;
  private JPanel jContentPane;
  private JPanel jPanel_QuadrosTecn_1;
  private JScrollPane jScrollPane_QuadrosTecn_1;
  private JTable_Tip jTable_QuadrosTecn_1;
  private JTextArea jTextArea_Fundam;
  /**
   * Defaults to "N", and set_params replaces it only when the params map carries a non-null
   * coluna_coop entry.
   */
  public String coluna_coop = "N";
  String tag = "";
  public Frame_QuadrosTecn_2(){
    setSize(1000, 1000);
    setContentPane(getJContentPane());
    setResizable(false);
    setBorder(null); }
  public Dimension getSize(){
    return new Dimension(960, 595); }
  public void set_params(String _tag, HashMap params){
    tag = _tag;
    // params must not be null, because get is called on it directly.
    if(params.get("coluna_coop") != null) coluna_coop = (String)params.get("coluna_coop"); }

  private JPanel getJContentPane(){
    if(jContentPane == null){
      JPanel jPanel_Fundam = painel(335, 930, 250);
      rotulo(jPanel_Fundam, "Fundamentação", true, 12, 10, 616, 18);
      jPanel_Fundam.add(rolo(getJTextArea_Fundam(), 15, 35, 899, 200, true));
      jContentPane = topo("   DADOS DO PROJECTO");
      jContentPane.add(getJPanel_QuadrosTecn_1());
      jContentPane.add(jPanel_Fundam); }
    return jContentPane; }

  private JPanel getJPanel_QuadrosTecn_1(){
    if(jPanel_QuadrosTecn_1 == null){
      jPanel_QuadrosTecn_1 = painel(50, 930, 275);
      rotulo(jPanel_QuadrosTecn_1, "Contratação de quadros técnicos", true, 12, 10, 423, 18);
      botao(jPanel_QuadrosTecn_1, fmeFrame.novaLinha, "Nova Linha", 806, 11).addMouseListener(new MouseAdapter(){
        public void mouseClicked(MouseEvent e){
          CBData.QuadrosTecn.on_add_row(); } });
      botao(jPanel_QuadrosTecn_1, fmeFrame.inserirLinha, "Inserir Linha", 846, 11).addMouseListener(new MouseAdapter(){
        public void mouseClicked(MouseEvent e){
          CBData.QuadrosTecn.on_ins_row(); } });
      botao(jPanel_QuadrosTecn_1, fmeFrame.apagarLinha, "Apagar Linha", 886, 11).addMouseListener(new MouseAdapter(){
        public void mouseClicked(MouseEvent e){
          CBData.QuadrosTecn.on_del_row(); } });
      jPanel_QuadrosTecn_1.add(getJScrollPane_QuadrosTecn_1()); }
    return jPanel_QuadrosTecn_1; }
  public JScrollPane getJScrollPane_QuadrosTecn_1(){
    if(jScrollPane_QuadrosTecn_1 == null){
      // The scroll pane is created with no view, so the table can be built afterwards and set as
      // the viewport.
      jScrollPane_QuadrosTecn_1 = rolo(null, 16, 36, 900, 225, false);
      jScrollPane_QuadrosTecn_1.setViewportView(getJTable_QuadrosTecn_1()); }
    return jScrollPane_QuadrosTecn_1; }
  public JTable getJTable_QuadrosTecn_1(){
    // Passes the scroll pane field, which getJScrollPane_QuadrosTecn_1 assigns just before it
    // calls this getter.
    if(jTable_QuadrosTecn_1 == null) jTable_QuadrosTecn_1 = tabela(jScrollPane_QuadrosTecn_1);
    return jTable_QuadrosTecn_1; }
  public JTextArea getJTextArea_Fundam(){
    if(jTextArea_Fundam == null) jTextArea_Fundam = area();
    return jTextArea_Fundam; }

  public void print_page(){
    String caption = fmeFrame.Paginas.getCaption(tag);
    CHPrint p = print_handler = new CHPrint(this);
    p.start();
    p.setOrientation(PageFormat.LANDSCAPE);
    // This is the extra width the table has beyond its visible viewport, so off-screen columns are
    // counted in the scaled width. For example, a 1200-wide table in a 900-wide pane gives 300.
    p.dx_expand = jTable_QuadrosTecn_1.getWidth()-jScrollPane_QuadrosTecn_1.getWidth();
    // With a 930-wide panel and that 300, the scale target is (int)(1.05*1230) = 1291.
    p.scaleToWidth((int)(1.05*(jPanel_QuadrosTecn_1.getWidth()+p.dx_expand)));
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
    CBData.QuadrosTecn.Clear();
    CBData.QuadrosTecnTxt.Clear(); }

  public CHValid_Grp validar_pg(){
    CHValid_Grp grp = new CHValid_Grp(fmeFrame.Paginas.getCaption(tag));
    grp.add_grp(CBData.QuadrosTecn.validar(null));
    grp.add_grp(CBData.QuadrosTecnTxt.validar(null));
    return grp; }
}
