package fme;

import java.awt.*;
import java.awt.event.*;
import java.awt.print.PageFormat;
import java.util.HashMap;
import javax.swing.*;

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
    return new Dimension(660, 326); }
  public void set_params(String _tag, HashMap params){
    tag = _tag; }

  private JPanel getJContentPane(){
    if(jContentPane == null){
      JLabel jLabel_QREN = new JLabel(fmeFrame.logoPagina);
      jLabel_QREN.setBounds(578, 5, 76, 35);
      JLabel jLabel_P01 = new JLabel("   PARECERES");
      jLabel_P01.setBounds(15, 10, 555, 30);
      jLabel_P01.setFont(fmeFrame.letra_titulo);
      jLabel_P01.setBorder(BorderFactory.createEtchedBorder());
      jContentPane = new JPanel(null);
      jContentPane.add(jLabel_P01);
      jContentPane.add(jLabel_QREN);
      jContentPane.add(getJPanel_Professores()); }
    return jContentPane; }

  private JButton botao(Icon icon, String tip, int x, MouseListener m){
    JButton b = new JButton(icon);
    b.setBounds(x, 10, 30, 22);
    b.setBorder(BorderFactory.createEtchedBorder());
    b.setToolTipText(tip);
    b.addMouseListener(m);
    return b; }

  private JPanel getJPanel_Professores(){
    if(jPanel_Professores == null){
      JLabel jLabel_Professores = new JLabel("Pareceres prévios dos professores universitários");
      jLabel_Professores.setBounds(12, 10, 471, 18);
      jLabel_Professores.setFont(fmeFrame.letra_bold);
      jPanel_Professores = new JPanel(null);
      jPanel_Professores.setBounds(15, 50, 640, 266);
      jPanel_Professores.setBorder(BorderFactory.createEtchedBorder());
      jPanel_Professores.add(jLabel_Professores);
      jPanel_Professores.add(botao(fmeFrame.novaLinha, "Nova Linha", 517, new MouseAdapter(){
        public void mouseClicked(MouseEvent e){
          CBData.Professores.on_add_row(); } }));
      jPanel_Professores.add(botao(fmeFrame.inserirLinha, "Inserir Linha", 557, new MouseAdapter(){
        public void mouseClicked(MouseEvent e){
          CBData.Professores.on_ins_row(); } }));
      jPanel_Professores.add(botao(fmeFrame.apagarLinha, "Apagar Linha", 597, new MouseAdapter(){
        public void mouseClicked(MouseEvent e){
          CBData.Professores.on_del_row(); } }));
      jPanel_Professores.add(getJScrollPane_Professores()); }
    return jPanel_Professores; }
  public JScrollPane getJScrollPane_Professores(){
    if(jScrollPane_Professores == null){
      jScrollPane_Professores = new JScrollPane();
      jScrollPane_Professores.setBounds(16, 42, 610, 210);
      jScrollPane_Professores.setViewportView(getJTable_Professores());
      jScrollPane_Professores.setVerticalScrollBarPolicy(JScrollPane.VERTICAL_SCROLLBAR_ALWAYS);
      jScrollPane_Professores.setBorder(BorderFactory.createEtchedBorder()); }
    return jScrollPane_Professores; }
  public JTable getJTable_Professores(){
    if(jTable_Professores == null){
      jTable_Professores = new JTable_Tip(40, jScrollPane_Professores.getWidth());
      jTable_Professores.setFont(fmeFrame.letra);
      jTable_Professores.setRowHeight(18);
      jTable_Professores.setAutoResizeMode(JTable.AUTO_RESIZE_OFF);
      jTable_Professores.setSelectionMode(ListSelectionModel.SINGLE_SELECTION); }
    return jTable_Professores; }

  public void print_page(){
    String caption = fmeFrame.Paginas.getCaption(tag);
    CHPrint p = print_handler = new CHPrint(this);
    p.start();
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
    grp.add_grp(CBData.Professores.validar(null));
    return grp; }
}
