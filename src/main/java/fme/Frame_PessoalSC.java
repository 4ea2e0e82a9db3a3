/*
 * Builds a wide data page with one table and three row buttons, 1000 pixels wide where the other
 * pages use 670. Adding a row goes straight to CBData.PessoalSC, while inserting and deleting
 * first pass CBData.PessoalSC.del_ins_ok. Printing switches to landscape and widens its scale when
 * the table overflows its viewport.
 */
package fme;

import java.awt.*;
import java.awt.event.*;
import java.awt.print.PageFormat;
import java.util.HashMap;
import javax.swing.*;
import static fme.CHPagina.*;

public class Frame_PessoalSC extends JInternalFrame implements Pagina_Base
{
  CHPrint print_handler;
  CBTabela_PessoalSC CBData_PessoalSC;
  private JPanel jContentPane;
  private JPanel jPanel_PessoalSC;
  private JScrollPane jScrollPane_PessoalSC;
  private JTable_Tip jTable_PessoalSC;
  String tag = "";
  public Frame_PessoalSC(){
    setSize(1000, 1000);
    setContentPane(getJContentPane());
    setResizable(false);
    setBorder(null); }
  public Dimension getSize(){
    // 50+275+10 gives 335, and the 960 width fits the 930 wide panel.
    return new Dimension(960, 335); }
  public void set_params(String _tag, HashMap params){
    tag = _tag; }

  private JPanel getJContentPane(){
    if(jContentPane == null){
      jContentPane = topo("   DADOS DO PROJECTO");
      jContentPane.add(getJPanel_PessoalSC()); }
    return jContentPane; }

  private JPanel getJPanel_PessoalSC(){
    if(jPanel_PessoalSC == null){
      jPanel_PessoalSC = painel(50, 930, 275);
      rotulo(jPanel_PessoalSC, "Técnicos de entidades de investigação por contrato, assistência técnica, científica e consultoria", true, 12, 10, 780, 18);
      botao(jPanel_PessoalSC, fmeFrame.novaLinha, "Nova Linha", 806, 11).addMouseListener(new MouseAdapter(){
        public void mouseClicked(MouseEvent e){
          CBData.PessoalSC.on_add_row(); } });
      botao(jPanel_PessoalSC, fmeFrame.inserirLinha, "Inserir Linha", 846, 11).addMouseListener(new MouseAdapter(){
        public void mouseClicked(MouseEvent e){
          // Insert runs only when del_ins_ok returns true for the name given; add has no such
          // check.
          if(CBData.PessoalSC.del_ins_ok("Inserir")) CBData.PessoalSC.on_ins_row(); } });
      botao(jPanel_PessoalSC, fmeFrame.apagarLinha, "Apagar Linha", 886, 11).addMouseListener(new MouseAdapter(){
        public void mouseClicked(MouseEvent e){
          // Delete is gated the same way, passing its own action name.
          if(CBData.PessoalSC.del_ins_ok("Apagar")) CBData.PessoalSC.on_del_row(); } });
      jPanel_PessoalSC.add(getJScrollPane_PessoalSC()); }
    return jPanel_PessoalSC; }
  public JScrollPane getJScrollPane_PessoalSC(){
    if(jScrollPane_PessoalSC == null){
      jScrollPane_PessoalSC = rolo(null, 16, 36, 900, 225, false);
      // The field is set before getJTable_PessoalSC runs, so tabela gets this pane.
      jScrollPane_PessoalSC.setViewportView(getJTable_PessoalSC()); }
    return jScrollPane_PessoalSC; }
  public JTable getJTable_PessoalSC(){
    if(jTable_PessoalSC == null) jTable_PessoalSC = tabela(jScrollPane_PessoalSC);
    return jTable_PessoalSC; }

  public void print_page(){
    String caption = fmeFrame.Paginas.getCaption(tag);
    CHPrint p = print_handler = new CHPrint(this);
    p.start();
    // Landscape is set before the scale is computed.
    p.setOrientation(PageFormat.LANDSCAPE);
    // Width by which the table exceeds its viewport, added to the panel width before scaling: a
    // 1100 wide table in the 900 wide pane gives 200, and (int)(1.05*(930+200)) = 1186; the value
    // is negative when the table is narrower.
    p.dx_expand = jTable_PessoalSC.getWidth()-jScrollPane_PessoalSC.getWidth();
    p.scaleToWidth((int)(1.05*(jPanel_PessoalSC.getWidth()+p.dx_expand)));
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
    CBData.PessoalSC.Clear(); }

  public CHValid_Grp validar_pg(){
    CHValid_Grp grp = new CHValid_Grp(fmeFrame.Paginas.getCaption(tag));
    // The group holds a single sub-group for this page's one table.
    grp.add_grp(CBData.PessoalSC.validar(null));
    return grp; }
}
