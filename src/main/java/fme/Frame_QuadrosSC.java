/*
 * Builds a fixed-layout page with two stacked table panels, each with five buttons for copying,
 * swapping, adding, inserting and deleting rows, and sends each click to the static data holder
 * CBData.QuadroSC or CBData.ActQuadroSC. The constructor builds the whole component tree through a
 * chain of lazy getters. Each table is created inside its scroll pane's getter and sized from that
 * pane's width. The tag stored by set_params is used by print_page and validar_pg to look up the
 * page caption. print_page must run before print, and clear_page and validar_pg act on both data
 * holders.
 */
package fme;

import java.awt.Component;
import java.awt.Dimension;
import java.awt.Graphics;
import java.awt.Rectangle;
import java.awt.event.MouseEvent;
import java.awt.print.PageFormat;
import java.util.HashMap;

import javax.swing.BorderFactory;
import javax.swing.JButton;
import javax.swing.JInternalFrame;
import javax.swing.JLabel;
import javax.swing.JPanel;
import javax.swing.JScrollPane;
import javax.swing.JTable;

//Afectação dos Técnicos de entidades de investigação, assistência técnica e consultoria
public class Frame_QuadrosSC extends JInternalFrame implements Pagina_Base
{
  private static final long serialVersionUID = 1L;

  /**
   * Replaced with a new handler on every print_page call; print reads whichever handler was
   * created most recently.
   */
  CHPrint print_handler;

  private JPanel  jContentPane = null;
  private JLabel  jLabel_P01   = null;
  private JLabel  jLabel_QREN  = null;
  
  private JPanel  jPanel_QuadrosSC  = null;
  private JLabel  jLabel_QuadrosSC  = null;
  private JScrollPane jScrollPane_QuadrosSC = null;
  private JTable_Tip     jTable_QuadrosSC = null;
  private JButton jButton_QuadrosSCCopy = null;
  private JButton jButton_QuadrosSCUp = null;
  private JButton jButton_QuadrosSCAdd = null;
  private JButton jButton_QuadrosSCIns = null;
  private JButton jButton_QuadrosSCDel = null;
  
  private JPanel  jPanel_ActQuadrosSC  = null;
  private JLabel  jLabel_ActQuadrosSC  = null;
  private JScrollPane jScrollPane_ActQuadrosSC = null;
  private JTable_Tip     jTable_ActQuadrosSC = null;
  private JButton jButton_ActQuadrosSCCopy = null;
  private JButton jButton_ActQuadrosSCUp = null;
  private JButton jButton_ActQuadrosSCAdd = null;
  private JButton jButton_ActQuadrosSCIns = null;
  private JButton jButton_ActQuadrosSCDel = null;
  
  
  /**
   * Stays empty until set_params runs, so a caption lookup before then uses the empty tag.
   */
  String tag = "";
  public Frame_QuadrosSC(){
    super();
    initialize(); }
  /**
   * Reports a fixed 960 by 620, whatever size setSize stored in initialize. That height fits the
   * second panel, which ends at y 610.
   */
  public Dimension getSize(){
    return new Dimension (960,620); }
  
  /**
   * A positive y moves the component up by that many pixels and a negative y moves it down; its
   * width and height stay the same.
   */
  void up_component(Component c, int y){
    Rectangle r = c.getBounds();
    r.y -= y;
    c.setBounds(r); }
  /**
   * With the title row hidden, the first panel moves from y 50 to y 10. The second panel stays at
   * y 335, so the gap between the panels grows to 50 pixels.
   */
  public void tirar_titulo(){
    jLabel_P01.setVisible(false); 
    jLabel_QREN.setVisible(false);
    up_component(jPanel_QuadrosSC,40); }
  /**
   * Only the tag is kept; it is the key that print_page and validar_pg pass to
   * fmeFrame.Paginas.getCaption.
   */
  public void set_params(String _tag, HashMap params){
    tag = _tag; }

  /**
   * Calling getJContentPane here builds every child panel, scroll pane and table before the frame
   * is shown.
   */
  private void initialize(){
    this.setSize(1000,1000);
    this.setContentPane(getJContentPane());
    this.setResizable(false);
    this.setBorder(null);
    this.getContentPane().setLayout(null);
    this.setDebugGraphicsOptions(0);
    this.setMaximumSize(new Dimension(Integer.MAX_VALUE,Integer.MAX_VALUE)); }
  
  /**
   * The title label spans x 15 to 570 and the logo starts at x 578, so tirar_titulo can hide both
   * without shifting anything sideways.
   */
  private JPanel getJContentPane(){
    if(jContentPane == null){
      jLabel_QREN = new JLabel();
      jLabel_QREN.setIcon(fmeFrame.logoPagina);
      jLabel_QREN.setBounds(new Rectangle(578, 5, 76, 35));
      jLabel_P01 = new JLabel();
      jLabel_P01.setBounds(new Rectangle(15, 10, 555, 30));
      jLabel_P01.setText("   DADOS DO PROJECTO");
      jLabel_P01.setFont(fmeFrame.letra_titulo);
      jLabel_P01.setBorder(BorderFactory.createEtchedBorder());

      jContentPane = new JPanel();
      jContentPane.setLayout(null);
      jContentPane.setBorder(BorderFactory.createEmptyBorder(0, 0, 0, 0));
      jContentPane.add(jLabel_P01, null);
      jContentPane.add(jLabel_QREN, null);

      jContentPane.add(getJPanel_QuadrosSC(), null);
      jContentPane.add(getJPanel_ActQuadrosSC(), null);
    }
    return jContentPane; }

  /**
   * The label spans x 12 to 435, and the buttons follow at 40-pixel steps from x 437 to 597, each
   * 30 pixels wide.
   */
  private JPanel getJPanel_QuadrosSC(){
    if(jPanel_QuadrosSC == null){
      jButton_QuadrosSCCopy = new JButton(fmeFrame.copiarLinha);
      jButton_QuadrosSCCopy.setBorder(BorderFactory.createEtchedBorder());
      jButton_QuadrosSCCopy.addMouseListener(new Frame_QuadrosSC_jButton_QuadrosSCCopy_mouseAdapter(this));
      jButton_QuadrosSCCopy.setToolTipText("Copiar Linha");
      jButton_QuadrosSCCopy.setBounds(new Rectangle(437, 11, 30, 22));
      jButton_QuadrosSCUp = new JButton(fmeFrame.subirLinha);
      jButton_QuadrosSCUp.setBorder(BorderFactory.createEtchedBorder());
      jButton_QuadrosSCUp.addMouseListener(new Frame_QuadrosSC_jButton_QuadrosSCUp_mouseAdapter(this));
      jButton_QuadrosSCUp.setToolTipText("Trocar Linhas");
      jButton_QuadrosSCUp.setBounds(new Rectangle(477, 11, 30, 22));
      jButton_QuadrosSCAdd = new JButton(fmeFrame.novaLinha);
      jButton_QuadrosSCAdd.setBorder(BorderFactory.createEtchedBorder());
      jButton_QuadrosSCAdd.addMouseListener(new Frame_QuadrosSC_jButton_QuadrosSCAdd_mouseAdapter(this));
      jButton_QuadrosSCAdd.setToolTipText("Nova Linha");
      jButton_QuadrosSCAdd.setBounds(new Rectangle(517, 11, 30, 22));
      jButton_QuadrosSCIns = new JButton(fmeFrame.inserirLinha);
      jButton_QuadrosSCIns.setBorder(BorderFactory.createEtchedBorder());
      jButton_QuadrosSCIns.addMouseListener(new Frame_QuadrosSC_jButton_QuadrosSCIns_mouseAdapter(this));
      jButton_QuadrosSCIns.setToolTipText("Inserir Linha");
      jButton_QuadrosSCIns.setBounds(new Rectangle(557, 11, 30, 22));
      jButton_QuadrosSCDel = new JButton(fmeFrame.apagarLinha);
      jButton_QuadrosSCDel.setBorder(BorderFactory.createEtchedBorder());
      jButton_QuadrosSCDel.addMouseListener(new Frame_QuadrosSC_jButton_QuadrosSCDel_mouseAdapter(this));
      jButton_QuadrosSCDel.setToolTipText("Apagar Linha");
      jButton_QuadrosSCDel.setBounds(new Rectangle(597, 11, 30, 22));
      jLabel_QuadrosSC = new JLabel();
      jLabel_QuadrosSC.setBounds(new Rectangle(12, 5, 423, 31));
      jLabel_QuadrosSC.setText("<html>Afectação dos Técnicos de entidades de investigação por contrato, assistência técnica, científica e consultoria</html>");
      jLabel_QuadrosSC.setFont(fmeFrame.letra_bold);

      jPanel_QuadrosSC = new JPanel();
      jPanel_QuadrosSC.setLayout(null);
      // Bounds are 930 by 275 at y 50, so the panel ends at y 325. This leaves 10 pixels before
      // the second panel at y 335.
      jPanel_QuadrosSC.setBounds(new Rectangle(15, 50, 930, 275));
      jPanel_QuadrosSC.setBorder(BorderFactory.createEtchedBorder());
      jPanel_QuadrosSC.add(jLabel_QuadrosSC, null);
      jPanel_QuadrosSC.add(jButton_QuadrosSCCopy, null);
      jPanel_QuadrosSC.add(jButton_QuadrosSCUp, null);
      jPanel_QuadrosSC.add(jButton_QuadrosSCAdd, null);
      jPanel_QuadrosSC.add(jButton_QuadrosSCIns, null);
      jPanel_QuadrosSC.add(jButton_QuadrosSCDel, null);
      
      jPanel_QuadrosSC.add(getJScrollPane_QuadrosSC(), null);
    }
    return jPanel_QuadrosSC; }
  /**
   * The field is assigned and given its bounds before the table is built, because
   * getJTable_QuadrosSC reads this pane's width.
   */
  public JScrollPane getJScrollPane_QuadrosSC() {
    if(jScrollPane_QuadrosSC == null) {
      jScrollPane_QuadrosSC = new JScrollPane();
      jScrollPane_QuadrosSC.setBounds(new Rectangle(16, 36, 900, 225));
      // At this point the pane is already 900 wide, so the table is created with width 900.
      jScrollPane_QuadrosSC.setViewportView(getJTable_QuadrosSC());
      // The table does not resize its columns, and horizontal scrolling is turned off, so columns
      // wider than 900 pixels are clipped on screen. print_page makes up for this.
      jScrollPane_QuadrosSC.setHorizontalScrollBarPolicy(JScrollPane.HORIZONTAL_SCROLLBAR_NEVER);
      jScrollPane_QuadrosSC.setVerticalScrollBarPolicy(JScrollPane.VERTICAL_SCROLLBAR_ALWAYS);
      jScrollPane_QuadrosSC.setBorder(BorderFactory.createEtchedBorder()); }
    return jScrollPane_QuadrosSC; }
  /**
   * Calling this before getJScrollPane_QuadrosSC has run would throw a NullPointerException at the
   * getWidth call. The constructor always builds the pane first.
   */
  public JTable getJTable_QuadrosSC() {
    if(jTable_QuadrosSC == null) {
      jTable_QuadrosSC = new JTable_Tip(40,jScrollPane_QuadrosSC.getWidth());
      jTable_QuadrosSC.setFont(fmeFrame.letra);
      jTable_QuadrosSC.setRowHeight(18);
      jTable_QuadrosSC.setAutoResizeMode(JTable.AUTO_RESIZE_OFF);
      jTable_QuadrosSC.setSelectionMode(javax.swing.ListSelectionModel.SINGLE_SELECTION);
    }
    return jTable_QuadrosSC; }
  /**
   * numerar(0) runs after the copy and before the refresh, so the redrawn table shows the rows
   * after both steps.
   */
  void jButton_QuadrosSCCopy_mouseClicked(MouseEvent e){
    CBData.QuadroSC.on_copy_row();
    CBData.QuadroSC.numerar(0);
    CTabelas.QuadrosSC.refresh(); }
  void jButton_QuadrosSCUp_mouseClicked(MouseEvent e){
    CBData.QuadroSC.on_up_row(); }
  void jButton_QuadrosSCAdd_mouseClicked(MouseEvent e){
    CBData.QuadroSC.on_add_row(); }
  /**
   * When del_ins_ok refuses, no row is removed and the table is not refreshed.
   */
  void jButton_QuadrosSCDel_mouseClicked(MouseEvent e){
    if (CBData.QuadroSC.del_ins_ok("Apagar")){
      CBData.QuadroSC.on_del_row();
      CTabelas.QuadrosSC.refresh(); } }
  /**
   * Follows the same gate as delete: the insert and the refresh happen only when
   * del_ins_ok("Inserir") returns true.
   */
  void jButton_QuadrosSCIns_mouseClicked(MouseEvent e){
    if (CBData.QuadroSC.del_ins_ok("Inserir")){
      CBData.QuadroSC.on_ins_row();
      CTabelas.QuadrosSC.refresh(); } }
  
  
  
  
  
  
  
  /**
   * Mirrors the first panel's layout, with the same button positions, placed at y 335 with height
   * 275.
   */
  private JPanel getJPanel_ActQuadrosSC(){
    if(jPanel_ActQuadrosSC == null){
      jLabel_ActQuadrosSC = new JLabel();
      jLabel_ActQuadrosSC.setBounds(new Rectangle(12, 10, 372, 18));
      jLabel_ActQuadrosSC.setText("Afectação dos técnicos às actividades");
      jLabel_ActQuadrosSC.setFont(fmeFrame.letra_bold);
      jButton_ActQuadrosSCCopy = new JButton(fmeFrame.copiarLinha);
      jButton_ActQuadrosSCCopy.setBorder(BorderFactory.createEtchedBorder());
      jButton_ActQuadrosSCCopy.addMouseListener(new Frame_QuadrosSC_jButton_ActQuadrosSCCopy_mouseAdapter(this));
      jButton_ActQuadrosSCCopy.setToolTipText("Copiar Linha");
      jButton_ActQuadrosSCCopy.setBounds(new Rectangle(437, 11, 30, 22));
      jButton_ActQuadrosSCUp = new JButton(fmeFrame.subirLinha);
      jButton_ActQuadrosSCUp.setBorder(BorderFactory.createEtchedBorder());
      jButton_ActQuadrosSCUp.addMouseListener(new Frame_QuadrosSC_jButton_ActQuadrosSCUp_mouseAdapter(this));
      jButton_ActQuadrosSCUp.setToolTipText("Trocar Linhas");
      jButton_ActQuadrosSCUp.setBounds(new Rectangle(477, 11, 30, 22));
      jButton_ActQuadrosSCAdd = new JButton(fmeFrame.novaLinha);
      jButton_ActQuadrosSCAdd.setBorder(BorderFactory.createEtchedBorder());
      jButton_ActQuadrosSCAdd.addMouseListener(new Frame_QuadrosSC_jButton_ActQuadrosSCAdd_mouseAdapter(this));
      jButton_ActQuadrosSCAdd.setToolTipText("Nova Linha");
      jButton_ActQuadrosSCAdd.setBounds(new Rectangle(517, 11, 30, 22));
      jButton_ActQuadrosSCIns = new JButton(fmeFrame.inserirLinha);
      jButton_ActQuadrosSCIns.setBorder(BorderFactory.createEtchedBorder());
      jButton_ActQuadrosSCIns.addMouseListener(new Frame_QuadrosSC_jButton_ActQuadrosSCIns_mouseAdapter(this));
      jButton_ActQuadrosSCIns.setToolTipText("Inserir Linha");
      jButton_ActQuadrosSCIns.setBounds(new Rectangle(557, 11, 30, 22));
      jButton_ActQuadrosSCDel = new JButton(fmeFrame.apagarLinha);
      jButton_ActQuadrosSCDel.setBorder(BorderFactory.createEtchedBorder());
      jButton_ActQuadrosSCDel.addMouseListener(new Frame_QuadrosSC_jButton_ActQuadrosSCDel_mouseAdapter(this));
      jButton_ActQuadrosSCDel.setToolTipText("Apagar Linha");
      jButton_ActQuadrosSCDel.setBounds(new Rectangle(597, 11, 30, 22));

      jPanel_ActQuadrosSC = new JPanel();
      jPanel_ActQuadrosSC.setLayout(null);
      jPanel_ActQuadrosSC.setBounds(new Rectangle(15, 335, 930, 275));
      jPanel_ActQuadrosSC.setBorder(BorderFactory.createEtchedBorder());
      jPanel_ActQuadrosSC.add(jLabel_ActQuadrosSC, null);
      jPanel_ActQuadrosSC.add(jButton_ActQuadrosSCCopy, null);
      jPanel_ActQuadrosSC.add(jButton_ActQuadrosSCUp, null);
      jPanel_ActQuadrosSC.add(jButton_ActQuadrosSCAdd, null);
      jPanel_ActQuadrosSC.add(jButton_ActQuadrosSCIns, null);
      jPanel_ActQuadrosSC.add(jButton_ActQuadrosSCDel, null);
      
      jPanel_ActQuadrosSC.add(getJScrollPane_ActQuadrosSC(), null);
    }
    return jPanel_ActQuadrosSC; }
  public JScrollPane getJScrollPane_ActQuadrosSC() {
    if(jScrollPane_ActQuadrosSC == null) {
      jScrollPane_ActQuadrosSC = new JScrollPane();
      jScrollPane_ActQuadrosSC.setBounds(new Rectangle(16, 36, 900, 225));
      jScrollPane_ActQuadrosSC.setViewportView(getJTable_ActQuadrosSC());
      jScrollPane_ActQuadrosSC.setHorizontalScrollBarPolicy(JScrollPane.HORIZONTAL_SCROLLBAR_NEVER);
      jScrollPane_ActQuadrosSC.setVerticalScrollBarPolicy(JScrollPane.VERTICAL_SCROLLBAR_ALWAYS);
      jScrollPane_ActQuadrosSC.setBorder(BorderFactory.createEtchedBorder()); }
    return jScrollPane_ActQuadrosSC; }
  /**
   * Relies on jScrollPane_ActQuadrosSC already being assigned and 900 wide, as
   * getJScrollPane_ActQuadrosSC ensures.
   */
  public JTable getJTable_ActQuadrosSC(){
    if(jTable_ActQuadrosSC == null) {
      jTable_ActQuadrosSC = new JTable_Tip(40,jScrollPane_ActQuadrosSC.getWidth());
      jTable_ActQuadrosSC.setFont(fmeFrame.letra);
      jTable_ActQuadrosSC.setRowHeight(18);
      jTable_ActQuadrosSC.setAutoResizeMode(JTable.AUTO_RESIZE_OFF);
      jTable_ActQuadrosSC.setSelectionMode(javax.swing.ListSelectionModel.SINGLE_SELECTION);
    }
    return jTable_ActQuadrosSC; }
  /**
   * Each handler for the second table makes one call on CBData.ActQuadroSC, with no del_ins_ok
   * check, renumbering or CTabelas refresh.
   */
  void jButton_ActQuadrosSCCopy_mouseClicked(MouseEvent e){
    CBData.ActQuadroSC.on_copy_row(); }
  void jButton_ActQuadrosSCUp_mouseClicked(MouseEvent e){
    CBData.ActQuadroSC.on_up_row(); }
  void jButton_ActQuadrosSCAdd_mouseClicked(MouseEvent e){
    CBData.ActQuadroSC.on_add_row(); }
  void jButton_ActQuadrosSCDel_mouseClicked(MouseEvent e){
    CBData.ActQuadroSC.on_del_row(); }
  void jButton_ActQuadrosSCIns_mouseClicked(MouseEvent e){
    CBData.ActQuadroSC.on_ins_row(); }
  
  
  
  /**
   * Prints in landscape with 10 and 50 pixel margins. The header and page label come from the
   * caption, and the footer comes from fmeFrame.title and the promoter's name.
   */
  public void print_page(){
    // Permite definir o handler de impressão desta página ... 
    // e definir parâmetros de configuração 
    String caption = fmeFrame.Paginas.getCaption(tag);
    print_handler = new CHPrint(this);
    print_handler.start();
    print_handler.setOrientation(PageFormat.LANDSCAPE);
    // caso a tabela seja mais larga que o seu scroll pane, há que corrigir a largura do pai
    print_handler.dx_expand = jTable_QuadrosSC.getWidth()-jScrollPane_QuadrosSC.getWidth();
    int w = jPanel_QuadrosSC.getWidth()+print_handler.dx_expand;
    // With dx_expand 100, w is 930 + 100 = 1030, and 1.05 × 1030 = 1081.5 is truncated to 1081.
    print_handler.scaleToWidth((int)(1.05*w)); 
    print_handler.margem_x = 10; 
    print_handler.margem_y = 50; 
    print_handler.header = _lib.get_titulo(caption); 
    print_handler.footer_medida  = fmeFrame.title;
    print_handler.footer_pag = _lib.get_pagina(caption); 
    // Reads the value of the Promotor field named "nome" at print time, so edits made before
    // printing appear in the footer.
    print_handler.footer_promotor = CBData.Promotor.getByName("nome").v;
    print_handler.print_page(); }
  
  /**
   * print_page must have run first; otherwise print_handler is still null and this call throws.
   */
  public int print(Graphics g, PageFormat pf, int pageIndex){
    return print_handler.print(g, pf, pageIndex); }

  /**
   * Clears QuadroSC before ActQuadroSC.
   */
  public void clear_page(){
    CBData.QuadroSC.Clear(); 
    CBData.ActQuadroSC.Clear(); }

  /**
   * The group takes the page caption for this tag, and the QuadroSC results are added ahead of the
   * ActQuadroSC results.
   */
  public CHValid_Grp validar_pg(){
    CHValid_Grp grp = new CHValid_Grp(fmeFrame.Paginas.getCaption(tag));
    grp.add_grp(CBData.QuadroSC.validar(null,""));
    grp.add_grp(CBData.ActQuadroSC.validar(null,""));
    return grp; }

  }
