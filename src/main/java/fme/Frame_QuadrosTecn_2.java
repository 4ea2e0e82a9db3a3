package fme;

import java.awt.*;
import java.awt.event.*;
import java.awt.print.PageFormat;
import java.util.HashMap;
import javax.swing.*;

public class Frame_QuadrosTecn_2 extends JInternalFrame implements Pagina_Base
{
  CHPrint print_handler;
  private JPanel jContentPane;
  private JPanel jPanel_QuadrosTecn_1;
  private JScrollPane jScrollPane_QuadrosTecn_1;
  private JTable_Tip jTable_QuadrosTecn_1;
  private JTextArea jTextArea_Fundam;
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
    if(params.get("coluna_coop") != null) coluna_coop = (String)params.get("coluna_coop"); }

  private JPanel getJContentPane(){
    if(jContentPane == null){
      JLabel jLabel_QREN = new JLabel(fmeFrame.logoPagina);
      jLabel_QREN.setBounds(578, 5, 76, 35);
      JLabel jLabel_P01 = new JLabel("   DADOS DO PROJECTO");
      jLabel_P01.setBounds(15, 10, 555, 30);
      jLabel_P01.setFont(fmeFrame.letra_titulo);
      jLabel_P01.setBorder(BorderFactory.createEtchedBorder());
      JLabel jLabel_Fundam = new JLabel("Fundamentação");
      jLabel_Fundam.setBounds(12, 10, 616, 18);
      jLabel_Fundam.setFont(fmeFrame.letra_bold);
      JScrollPane jScrollPane_Fundam = new JScrollPane(getJTextArea_Fundam());
      jScrollPane_Fundam.setBounds(15, 35, 899, 200);
      jScrollPane_Fundam.setVerticalScrollBarPolicy(JScrollPane.VERTICAL_SCROLLBAR_ALWAYS);
      jScrollPane_Fundam.setBorder(BorderFactory.createLineBorder(Color.black));
      JPanel jPanel_Fundam = new JPanel(null);
      jPanel_Fundam.setBounds(15, 335, 930, 250);
      jPanel_Fundam.setBorder(BorderFactory.createEtchedBorder());
      jPanel_Fundam.add(jLabel_Fundam);
      jPanel_Fundam.add(jScrollPane_Fundam);
      jContentPane = new JPanel(null);
      jContentPane.add(jLabel_P01);
      jContentPane.add(jLabel_QREN);
      jContentPane.add(getJPanel_QuadrosTecn_1());
      jContentPane.add(jPanel_Fundam); }
    return jContentPane; }

  private JButton botao(Icon icon, String tip, int x, MouseListener m){
    JButton b = new JButton(icon);
    b.setBounds(x, 11, 30, 22);
    b.setBorder(BorderFactory.createEtchedBorder());
    b.setToolTipText(tip);
    b.addMouseListener(m);
    return b; }

  private JPanel getJPanel_QuadrosTecn_1(){
    if(jPanel_QuadrosTecn_1 == null){
      JLabel jLabel_QuadrosTecn_1 = new JLabel("Contratação de quadros técnicos");
      jLabel_QuadrosTecn_1.setBounds(12, 10, 423, 18);
      jLabel_QuadrosTecn_1.setFont(fmeFrame.letra_bold);
      jPanel_QuadrosTecn_1 = new JPanel(null);
      jPanel_QuadrosTecn_1.setBounds(15, 50, 930, 275);
      jPanel_QuadrosTecn_1.setBorder(BorderFactory.createEtchedBorder());
      jPanel_QuadrosTecn_1.add(jLabel_QuadrosTecn_1);
      jPanel_QuadrosTecn_1.add(botao(fmeFrame.novaLinha, "Nova Linha", 806, new MouseAdapter(){
        public void mouseClicked(MouseEvent e){
          CBData.QuadrosTecn.on_add_row(); } }));
      jPanel_QuadrosTecn_1.add(botao(fmeFrame.inserirLinha, "Inserir Linha", 846, new MouseAdapter(){
        public void mouseClicked(MouseEvent e){
          CBData.QuadrosTecn.on_ins_row(); } }));
      jPanel_QuadrosTecn_1.add(botao(fmeFrame.apagarLinha, "Apagar Linha", 886, new MouseAdapter(){
        public void mouseClicked(MouseEvent e){
          CBData.QuadrosTecn.on_del_row(); } }));
      jPanel_QuadrosTecn_1.add(getJScrollPane_QuadrosTecn_1()); }
    return jPanel_QuadrosTecn_1; }
  public JScrollPane getJScrollPane_QuadrosTecn_1(){
    if(jScrollPane_QuadrosTecn_1 == null){
      jScrollPane_QuadrosTecn_1 = new JScrollPane();
      jScrollPane_QuadrosTecn_1.setBounds(16, 36, 900, 225);
      jScrollPane_QuadrosTecn_1.setViewportView(getJTable_QuadrosTecn_1());
      jScrollPane_QuadrosTecn_1.setVerticalScrollBarPolicy(JScrollPane.VERTICAL_SCROLLBAR_ALWAYS);
      jScrollPane_QuadrosTecn_1.setBorder(BorderFactory.createEtchedBorder()); }
    return jScrollPane_QuadrosTecn_1; }
  public JTable getJTable_QuadrosTecn_1(){
    if(jTable_QuadrosTecn_1 == null){
      jTable_QuadrosTecn_1 = new JTable_Tip(40, jScrollPane_QuadrosTecn_1.getWidth());
      jTable_QuadrosTecn_1.setFont(fmeFrame.letra);
      jTable_QuadrosTecn_1.setRowHeight(18);
      jTable_QuadrosTecn_1.setAutoResizeMode(JTable.AUTO_RESIZE_OFF);
      jTable_QuadrosTecn_1.setSelectionMode(ListSelectionModel.SINGLE_SELECTION); }
    return jTable_QuadrosTecn_1; }
  public JTextArea getJTextArea_Fundam(){
    if(jTextArea_Fundam == null){
      jTextArea_Fundam = new JTextArea();
      jTextArea_Fundam.setFont(fmeFrame.letra);
      jTextArea_Fundam.setLineWrap(true);
      jTextArea_Fundam.setWrapStyleWord(true);
      jTextArea_Fundam.setMargin(new Insets(5, 5, 5, 5)); }
    return jTextArea_Fundam; }

  public void print_page(){
    String caption = fmeFrame.Paginas.getCaption(tag);
    CHPrint p = print_handler = new CHPrint(this);
    p.start();
    p.setOrientation(PageFormat.LANDSCAPE);
    p.dx_expand = jTable_QuadrosTecn_1.getWidth()-jScrollPane_QuadrosTecn_1.getWidth();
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
