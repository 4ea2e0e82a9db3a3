/*
 * Builds a fixed-layout Swing internal frame for one form page: a title with a logo, then two
 * bordered panels, each holding a bold heading label above a word-wrapping text area inside an
 * always-scrolling pane. The constructor calls initialize, which creates the whole component tree
 * through a chain of lazy getters, so every component field is non-null once construction ends.
 * Callers then pass the page tag and heading texts through set_params and may hide the title with
 * tirar_titulo. Printing goes through CHPrint, and clearing and validation go through the
 * CBData.CaractProj1 data object.
 */
package fme;

import java.awt.Color;
import java.awt.Component;
import java.awt.Dimension;
import java.awt.Graphics;
import java.awt.Rectangle;
import java.awt.print.PageFormat;
import java.util.HashMap;

public class Frame_CaractProj1
	extends javax.swing.JInternalFrame 
	implements Pagina_Base
{

	private static final long serialVersionUID = 1L;
	/**
	 * Created anew by each print_page call and read by print, so print works only after print_page
	 * has run at least once.
	 */
	CHPrint print_handler;
	
	private javax.swing.JPanel jContentPane = null;
	
	private javax.swing.JLabel jLabel_Titulo = null;
	private javax.swing.JLabel jLabel_QREN = null;
	
	private javax.swing.JPanel jPanel_Descricao = null;
	public javax.swing.JLabel jLabel_Descricao = null;
	private javax.swing.JScrollPane jScrollPane_Descricao = null;
	private javax.swing.JTextArea jTextArea_Descricao = null;
	
	private javax.swing.JPanel jPanel_Identificacao = null;
	public javax.swing.JLabel jLabel_Identificacao = null;
	private javax.swing.JScrollPane jScrollPane_Identificacao = null;
	private javax.swing.JTextArea jTextArea_Identificacao = null;
	
	/**
	 * Page key used to look up the caption for printing and validation; it stays empty until
	 * set_params is called.
	 */
	String tag = "";
	
	/**
	 * Height shared by both scroll panes; with their top at y = 35 inside a 414-high panel, 35 +
	 * 362 = 397 leaves a 17-pixel strip below each.
	 */
	private static final int area_height = 362;
	
	
	/**
	 * initialize has to run here, because tirar_titulo, set_params and print_page read labels and
	 * panels that only its getter chain creates.
	 */
	public Frame_CaractProj1() {
		super();
		initialize();
	}

	/**
	 * Reports a fixed 630 x 898 rather than the 670 x 1000 passed to setSize; 898 is the bottom of
	 * the second panel (474 + 414 = 888) plus 10.
	 */
	public Dimension getSize() {
		return new Dimension(630,898);
	}

	/**
	 * Shifts a component upward by n pixels and keeps its x, width and height; a negative n moves
	 * it down instead.
	 */
	void up_component(Component c,int n)
	{
		Rectangle r = c.getBounds();
		r.y -= n;
		c.setBounds(r);
	}

	// hides the page title and moves the panels up into its space
	public void tirar_titulo()
	{
		jLabel_Titulo.setVisible( false );
		jLabel_QREN.setVisible( false );

		// Each call lifts the panels another 30 pixels, so calling tirar_titulo twice moves the
		// first panel from y = 50 to y = -10.
		up_component( jPanel_Descricao, 30 );
		up_component( jPanel_Identificacao, 30 );
	}

	public void set_params( String _tag , HashMap params)
	{
		this.tag = _tag;

		// A placeholder is replaced only when its key is present; a non-String value throws
		// ClassCastException, and a null map throws NullPointerException.
		if( params.get( "TXT1" ) != null )
		{
			// Replacement works on the label's current text, so once %TXT1% is gone, a later call
			// with another value leaves the label unchanged; here the whole heading becomes the
			// TXT1 value.
			String t = jLabel_Descricao.getText();
			t = t.replace( "%TXT1%" , (String)params.get( "TXT1" ) );
			jLabel_Descricao.setText( t );
		}

		if( params.get( "TXT2" ) != null )
		{
			// For TXT2 = "X" the heading becomes "Identificação dos objectivos e metas do X".
			String t = jLabel_Identificacao.getText();
			t = t.replace( "%TXT2%" , (String)params.get( "TXT2" ) );
			jLabel_Identificacao.setText( t );
		}
	}
	
	private void initialize() {
		this.setSize(670,1000);
		this.setContentPane(getJContentPane());
		this.setResizable(false);
		this.setBorder(null);
		// Components are placed only by the absolute bounds set in the getters, so any size or
		// position change must be made there by hand.
		this.getContentPane().setLayout(null);
		this.setDebugGraphicsOptions(0);
		this.setMaximumSize(new Dimension(Integer.MAX_VALUE,Integer.MAX_VALUE));
	}

	private javax.swing.JPanel getJContentPane() {
		// Built once; adding the two panels runs their getters, which in turn create the heading
		// labels, scroll panes and text areas.
		if (jContentPane == null) {
			jLabel_Titulo = new javax.swing.JLabel();
			jLabel_Titulo.setBounds(new java.awt.Rectangle(15,10,555,30));
			jLabel_Titulo.setText( "   DADOS DO PROJECTO" );
			jLabel_Titulo.setFont(fmeFrame.letra_titulo);
			jLabel_Titulo.setBorder(javax.swing.BorderFactory.createEtchedBorder());

			jLabel_QREN = new javax.swing.JLabel();
			jLabel_QREN.setIcon( fmeFrame.logoPagina );
			jLabel_QREN.setBounds(new java.awt.Rectangle(578,5,76,35));
			jContentPane = new javax.swing.JPanel();
			jContentPane.setLayout(null);
			jContentPane.setBorder(javax.swing.BorderFactory.createEmptyBorder(0,0,0,0));
			jContentPane.add(jLabel_Titulo, null);
			jContentPane.add(jLabel_QREN, null);
			jContentPane.add(getJPanel_Descricao(), null);
			jContentPane.add(getJPanel_Identificacao(), null);
		}
		return jContentPane;
	}

	private javax.swing.JPanel getJPanel_Descricao() {
		if (jPanel_Descricao == null) {
			jLabel_Descricao = new javax.swing.JLabel();
			jLabel_Descricao.setBounds(new java.awt.Rectangle(12,10,616,18));
			jLabel_Descricao.setText( "%TXT1%" );
			jLabel_Descricao.setFont(fmeFrame.letra_bold);
			jPanel_Descricao = new javax.swing.JPanel();
			jPanel_Descricao.setLayout(null);
			// Sits 10 pixels below the title (10 + 30 + 10 = 50); tirar_titulo lifts it to y = 20.
			jPanel_Descricao.setBounds(new java.awt.Rectangle(15,50,640,414));
			jPanel_Descricao.setBorder(javax.swing.BorderFactory.createEtchedBorder());
			jPanel_Descricao.setName( "descricao_texto" );
			jPanel_Descricao.add(jLabel_Descricao, null);
			jPanel_Descricao.add(getJScrollPane_Descricao(), null);
		}
		return jPanel_Descricao;
	}
	
	private javax.swing.JScrollPane getJScrollPane_Descricao() {
		if (jScrollPane_Descricao == null) {
			jScrollPane_Descricao = new javax.swing.JScrollPane();
			jScrollPane_Descricao.setBounds(new java.awt.Rectangle(15,35,609,area_height));
			jScrollPane_Descricao.setPreferredSize(new java.awt.Dimension(250,250));
			jScrollPane_Descricao.setVerticalScrollBarPolicy(javax.swing.JScrollPane.VERTICAL_SCROLLBAR_ALWAYS);
			jScrollPane_Descricao.setBorder(javax.swing.BorderFactory.createLineBorder(Color.black));
			jScrollPane_Descricao.setViewportView(getJTextArea_Descricao());
		}
		return jScrollPane_Descricao;
	}
	
	/**
	 * Returns the same text area on every call; the first call happens while the constructor
	 * assembles the panel.
	 */
	public javax.swing.JTextArea getJTextArea_Descricao() {
		if (jTextArea_Descricao == null) {
			jTextArea_Descricao = new javax.swing.JTextArea();
			jTextArea_Descricao.setFont(fmeFrame.letra);
			jTextArea_Descricao.setLineWrap(true);
			jTextArea_Descricao.setWrapStyleWord(true);
			jTextArea_Descricao.setMargin(new java.awt.Insets(5,5,5,5));
		}
		return jTextArea_Descricao;
	}
	
	
	private javax.swing.JPanel getJPanel_Identificacao() {
		if (jPanel_Identificacao == null) {
			jLabel_Identificacao = new javax.swing.JLabel();
			jLabel_Identificacao.setBounds(new java.awt.Rectangle(12,10,616,18));
			jLabel_Identificacao.setText( "Identificação dos objectivos e metas do %TXT2%" );
			jLabel_Identificacao.setFont(fmeFrame.letra_bold);
			jPanel_Identificacao = new javax.swing.JPanel();
			jPanel_Identificacao.setLayout(null);
			// Starts 10 pixels below the first panel (50 + 414 + 10 = 474).
			jPanel_Identificacao.setBounds(new java.awt.Rectangle(15,474,640,414));
			jPanel_Identificacao.setBorder(javax.swing.BorderFactory.createEtchedBorder());
			jPanel_Identificacao.setName( "identificacao_texto" );
			jPanel_Identificacao.add(jLabel_Identificacao, null);
			jPanel_Identificacao.add(getJScrollPane_Identificacao(), null);
		}
		return jPanel_Identificacao;
	}
	
	private javax.swing.JScrollPane getJScrollPane_Identificacao() {
		if (jScrollPane_Identificacao == null) {
			jScrollPane_Identificacao = new javax.swing.JScrollPane();
			jScrollPane_Identificacao.setBounds(new java.awt.Rectangle(15,35,609,area_height));
			jScrollPane_Identificacao.setPreferredSize(new java.awt.Dimension(250,250));
			jScrollPane_Identificacao.setVerticalScrollBarPolicy(javax.swing.JScrollPane.VERTICAL_SCROLLBAR_ALWAYS);
			jScrollPane_Identificacao.setBorder(javax.swing.BorderFactory.createLineBorder(Color.black));
			jScrollPane_Identificacao.setViewportView(getJTextArea_Identificacao());
		}
		return jScrollPane_Identificacao;
	}
	
	public javax.swing.JTextArea getJTextArea_Identificacao() {
		if (jTextArea_Identificacao == null) {
			jTextArea_Identificacao = new javax.swing.JTextArea();
			jTextArea_Identificacao.setFont(fmeFrame.letra);
			jTextArea_Identificacao.setLineWrap(true);
			jTextArea_Identificacao.setWrapStyleWord(true);
			jTextArea_Identificacao.setMargin(new java.awt.Insets(5,5,5,5));
		}
		return jTextArea_Identificacao;
	}

	
	
	public void print_page() 
	{
		String caption = fmeFrame.Paginas.getCaption( tag );
		
		print_handler = new CHPrint( this );
		print_handler.start();
		// Scales the printout to 5% wider than the first panel: 640 * 1.050 = 672.
		print_handler.scaleToWidth( (int)(jPanel_Descricao.getWidth()*1.050) );
		print_handler.margem_y = 50;
		print_handler.header = _lib.get_titulo( caption );
		print_handler.footer_medida = fmeFrame.title;
		print_handler.footer_pag = _lib.get_pagina( caption );
		print_handler.footer_promotor = CBData.Promotor.getByName( "nome" ).v;
		print_handler.print_page();
	}
	
	
	/**
	 * Forwards every page request to the handler built by print_page; if print_page has not run,
	 * print_handler is null and this throws NullPointerException.
	 */
	public int print(Graphics g, PageFormat pf, int pageIndex) 
	{
		return print_handler.print(g, pf, pageIndex);
	}
	
	
	public void clear_page() 
	{
		CBData.CaractProj1.Clear();
	}


	public CHValid_Grp validar_pg() 
	{
		// Collects the results of validar_1 and then validar_2, each called with null, into one
		// group titled with the page caption.
		CHValid_Grp grp = new CHValid_Grp( fmeFrame.Paginas.getCaption( tag ) );
		grp.add_grp( CBData.CaractProj1.validar_1( null ) );
		grp.add_grp( CBData.CaractProj1.validar_2( null ) );
		return grp;
	}

}
