package fme;

import java.awt.*;
import java.awt.print.PageFormat;
import java.util.HashMap;
import javax.swing.*;

public class Frame_Centros_4 extends JInternalFrame implements Pagina_Base
{
  CHPrint print_handler;
  private JPanel jContentPane;
  private JPanel jPanel_Fundam;
  private JTextArea jTextArea_Fundam;
  private JTextArea jTextArea_Descricao;
  String tag = "";
  public Frame_Centros_4(){
    setSize(670, 1000);
    setContentPane(getJContentPane());
    setResizable(false);
    setBorder(null); }
  public Dimension getSize(){
    return new Dimension(660, 898); }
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
      jPanel_Fundam = painel("<html>Descrição do plano para a implementação de um sistema de gestão de investigação, desenvolvimento e inovação</html>", 50, getJTextArea_Fundam());
      jContentPane.add(jPanel_Fundam);
      jContentPane.add(painel("Descrição e justificação dos investimentos em adaptação de instalações", 474, getJTextArea_Descricao())); }
    return jContentPane; }

  private JPanel painel(String titulo, int y, JTextArea area){
    JLabel jLabel = new JLabel(titulo);
    jLabel.setBounds(12, 4, 616, 34);
    jLabel.setFont(fmeFrame.letra_bold);
    JScrollPane jScrollPane = new JScrollPane(area);
    jScrollPane.setBounds(15, 42, 609, 355);
    jScrollPane.setVerticalScrollBarPolicy(JScrollPane.VERTICAL_SCROLLBAR_ALWAYS);
    jScrollPane.setBorder(BorderFactory.createLineBorder(Color.black));
    JPanel jPanel = new JPanel(null);
    jPanel.setBounds(15, y, 640, 414);
    jPanel.setBorder(BorderFactory.createEtchedBorder());
    jPanel.add(jLabel);
    jPanel.add(jScrollPane);
    return jPanel; }
  private JTextArea area(){
    JTextArea jTextArea = new JTextArea();
    jTextArea.setFont(fmeFrame.letra);
    jTextArea.setLineWrap(true);
    jTextArea.setWrapStyleWord(true);
    jTextArea.setMargin(new Insets(5, 5, 5, 5));
    return jTextArea; }
  public JTextArea getJTextArea_Fundam(){
    if(jTextArea_Fundam == null) jTextArea_Fundam = area();
    return jTextArea_Fundam; }
  public JTextArea getJTextArea_Descricao(){
    if(jTextArea_Descricao == null) jTextArea_Descricao = area();
    return jTextArea_Descricao; }

  public void print_page(){
    String caption = fmeFrame.Paginas.getCaption(tag);
    CHPrint p = print_handler = new CHPrint(this);
    p.start();
    p.scaleToWidth((int)(1.05*jPanel_Fundam.getWidth()));
    p.margem_y = 50;
    p.header = _lib.get_titulo(caption);
    p.footer_medida = fmeFrame.title;
    p.footer_pag = _lib.get_pagina(caption);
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
