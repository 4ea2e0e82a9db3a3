/*
 * Builds the page of prior opinions: one panel with a table and three buttons that add, insert or
 * delete rows directly in the shared CBData.Professores table. Printing, clearing and validation
 * also go through CBData.Professores, with print delegating to the handler that print_page
 * creates.
 */
package fme;

import java.awt.*;
import java.awt.event.*;
import java.awt.print.PageFormat;
import java.util.HashMap;
import javax.swing.*;
import static fme.CHPagina.*;

public class Frame_Pareceres extends JInternalFrame implements Pagina_Base
{
  CHPrint print_handler;
  private JPanel jContentPane;
  private JPanel jPanel_Professores;
  private JScrollPane jScrollPane_Professores;
  private JTable_Tip jTable_Professores;
  String tag = "";
  public Frame_Pareceres(){
    setSize(670, 1000);
    setContentPane(getJContentPane());
    setResizable(false);
    setBorder(null); }
  public Dimension getSize(){
    // The panel starts at 50 and is 266 high, so 50+266+10 gives 326.
    return new Dimension(660, 326); }
  public void set_params(String _tag, HashMap params){
    tag = _tag; }

  private JPanel getJContentPane(){
    if(jContentPane == null){
      jContentPane = topo("   PARECERES");
      jContentPane.add(getJPanel_Professores()); }
    return jContentPane; }

  private JPanel getJPanel_Professores(){
    if(jPanel_Professores == null){
      jPanel_Professores = painel(50, 640, 266);
      rotulo(jPanel_Professores, "Pareceres prévios dos professores universitários", true, 12, 10, 471, 18);
      // These buttons use mouseClicked, so they respond to a press and release at the same spot
      // but not to keyboard activation, unlike the ActionListener buttons on other pages.
      botao(jPanel_Professores, fmeFrame.novaLinha, "Nova Linha", 517, 10).addMouseListener(new MouseAdapter(){
        public void mouseClicked(MouseEvent e){
          CBData.Professores.on_add_row(); } });
      botao(jPanel_Professores, fmeFrame.inserirLinha, "Inserir Linha", 557, 10).addMouseListener(new MouseAdapter(){
        public void mouseClicked(MouseEvent e){
          CBData.Professores.on_ins_row(); } });
      botao(jPanel_Professores, fmeFrame.apagarLinha, "Apagar Linha", 597, 10).addMouseListener(new MouseAdapter(){
        public void mouseClicked(MouseEvent e){
          CBData.Professores.on_del_row(); } });
      jPanel_Professores.add(getJScrollPane_Professores()); }
    return jPanel_Professores; }
  public JScrollPane getJScrollPane_Professores(){
    if(jScrollPane_Professores == null){
      jScrollPane_Professores = rolo(null, 16, 42, 610, 210, false);
      // The scroll pane field is already assigned when getJTable_Professores runs, so tabela
      // receives this pane rather than null.
      jScrollPane_Professores.setViewportView(getJTable_Professores()); }
    return jScrollPane_Professores; }
  public JTable getJTable_Professores(){
    if(jTable_Professores == null) jTable_Professores = tabela(jScrollPane_Professores);
    return jTable_Professores; }

  public void print_page(){
    String caption = fmeFrame.Paginas.getCaption(tag);
    CHPrint p = print_handler = new CHPrint(this);
    p.start();
    // Scales to the panel, (int)(1.05*640) = 672, with 10 and 50 pixel margins.
    p.scaleToWidth((int)(1.05*jPanel_Professores.getWidth()));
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
    CBData.Professores.Clear(); }

  public CHValid_Grp validar_pg(){
    CHValid_Grp grp = new CHValid_Grp(fmeFrame.Paginas.getCaption(tag));
    // The group holds a single sub-group for this page's one table.
    grp.add_grp(CBData.Professores.validar(null));
    return grp; }
}
