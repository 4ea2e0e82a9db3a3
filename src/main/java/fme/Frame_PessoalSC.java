package fme;

import java.awt.*;
import java.awt.event.*;
import java.awt.print.PageFormat;
import java.util.HashMap;
import javax.swing.*;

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
    return new Dimension(960, 335); }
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
      jContentPane.add(getJPanel_PessoalSC()); }
    return jContentPane; }

  private JButton botao(Icon icon, String tip, int x, MouseListener m){
    JButton b = new JButton(icon);
    b.setBounds(x, 11, 30, 22);
    b.setBorder(BorderFactory.createEtchedBorder());
    b.setToolTipText(tip);
    b.addMouseListener(m);
    return b; }

  private JPanel getJPanel_PessoalSC(){
    if(jPanel_PessoalSC == null){
      JLabel jLabel_PessoalSC = new JLabel("Técnicos de entidades de investigação por contrato, assistência técnica, científica e consultoria");
      jLabel_PessoalSC.setBounds(12, 10, 780, 18);
      jLabel_PessoalSC.setFont(fmeFrame.letra_bold);
      jPanel_PessoalSC = new JPanel(null);
      jPanel_PessoalSC.setBounds(15, 50, 930, 275);
      jPanel_PessoalSC.setBorder(BorderFactory.createEtchedBorder());
      jPanel_PessoalSC.add(jLabel_PessoalSC);
      jPanel_PessoalSC.add(botao(fmeFrame.novaLinha, "Nova Linha", 806, new MouseAdapter(){
        public void mouseClicked(MouseEvent e){
          CBData.PessoalSC.on_add_row(); } }));
      jPanel_PessoalSC.add(botao(fmeFrame.inserirLinha, "Inserir Linha", 846, new MouseAdapter(){
        public void mouseClicked(MouseEvent e){
          if(CBData.PessoalSC.del_ins_ok("Inserir")) CBData.PessoalSC.on_ins_row(); } }));
      jPanel_PessoalSC.add(botao(fmeFrame.apagarLinha, "Apagar Linha", 886, new MouseAdapter(){
        public void mouseClicked(MouseEvent e){
          if(CBData.PessoalSC.del_ins_ok("Apagar")) CBData.PessoalSC.on_del_row(); } }));
      jPanel_PessoalSC.add(getJScrollPane_PessoalSC()); }
    return jPanel_PessoalSC; }
  public JScrollPane getJScrollPane_PessoalSC(){
    if(jScrollPane_PessoalSC == null){
      jScrollPane_PessoalSC = new JScrollPane();
      jScrollPane_PessoalSC.setBounds(16, 36, 900, 225);
      jScrollPane_PessoalSC.setViewportView(getJTable_PessoalSC());
      jScrollPane_PessoalSC.setVerticalScrollBarPolicy(JScrollPane.VERTICAL_SCROLLBAR_ALWAYS);
      jScrollPane_PessoalSC.setBorder(BorderFactory.createEtchedBorder()); }
    return jScrollPane_PessoalSC; }
  public JTable getJTable_PessoalSC(){
    if(jTable_PessoalSC == null){
      jTable_PessoalSC = new JTable_Tip(40, jScrollPane_PessoalSC.getWidth());
      jTable_PessoalSC.setFont(fmeFrame.letra);
      jTable_PessoalSC.setRowHeight(18);
      jTable_PessoalSC.setAutoResizeMode(JTable.AUTO_RESIZE_OFF);
      jTable_PessoalSC.setSelectionMode(ListSelectionModel.SINGLE_SELECTION); }
    return jTable_PessoalSC; }

  public void print_page(){
    String caption = fmeFrame.Paginas.getCaption(tag);
    CHPrint p = print_handler = new CHPrint(this);
    p.start();
    p.setOrientation(PageFormat.LANDSCAPE);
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
    grp.add_grp(CBData.PessoalSC.validar(null));
    return grp; }
}
