/*
 * Builds a fixed-layout Swing internal frame for a form page that shows a title, a logo and three
 * equal bordered panels stacked down the page. Each panel pairs a fixed bold heading with a
 * word-wrapping text area in an always-scrolling pane. initialize, run from the constructor,
 * triggers the lazy getters that create the whole tree, so every component field is set once the
 * object exists. set_params here only records the page tag, which later selects the caption used
 * for printing and validation. Printing goes through CHPrint, and clearing and validation go
 * through the CBData.CaractProj2 data object.
 */
package fme;

import java.awt.Color;
import java.awt.Component;
import java.awt.Dimension;
import java.awt.Graphics;
import java.awt.Rectangle;
import java.awt.print.PageFormat;
import java.util.HashMap;

public class Frame_CaractProj2
	extends javax.swing.JInternalFrame 
	implements Pagina_Base
{

	private static final long serialVersionUID = 1L;
	/**
	 * Created anew by each print_page call and read by print, so print works only after print_page
	 * has run.
	 */
	CHPrint print_handler;
	
	private javax.swing.JPanel jContentPane = null;
	
	private javax.swing.JLabel jLabel_Titulo = null;
	private javax.swing.JLabel jLabel_QREN = null;
	
	private javax.swing.JPanel jPanel_Pertinencia = null;
	private javax.swing.JLabel jLabel_Pertinencia = null;
	private javax.swing.JScrollPane jScrollPane_Pertinencia = null;
	private javax.swing.JTextArea jTextArea_Pertinencia = null;
	
	private javax.swing.JPanel jPanel_CaractInov = null;
	private javax.swing.JLabel jLabel_CaractInov = null;
	private javax.swing.JScrollPane jScrollPane_CaractInov = null;
	private javax.swing.JTextArea jTextArea_CaractInov = null;
	
	private javax.swing.JPanel jPanel_DesenvolvTec = null;
	private javax.swing.JLabel jLabel_DesenvolvTec = null;
	private javax.swing.JScrollPane jScrollPane_DesenvolvTec = null;
	private javax.swing.JTextArea jTextArea_DesenvolvTec = null;
	
	
	
	/**
	 * Page key for caption lookups; it stays empty until set_params is called.
	 */
	String tag = "";
	
	/**
	 * Height shared by the three scroll panes; at y = 35 inside a 262-high panel they end at 245,
	 * leaving 17 pixels below.
	 */
	private static final int area_height = 210;
	
	
	/**
	 * initialize has to run here, because tirar_titulo and print_page read the title label and
	 * panels that only its getter chain creates.
	 */
	public Frame_CaractProj2() {
		super();
		initialize();
	}

	/**
	 * Reports a fixed 630 x 876 regardless of setSize(670,1000); the third panel ends at 594 + 262
	 * = 856, so 20 pixels remain below it.
	 */
	public Dimension getSize() {
		return new Dimension(630,876);
	}

	/**
	 * Moves a component up by n pixels and keeps its x, width and height; a negative n moves it
	 * down.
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

		// All three panels move by the same amount, so their 10-pixel gaps stay intact; the first
		// goes from y = 50 to 20, and each further call lifts them another 30.
		up_component( jPanel_Pertinencia, 30 );
		up_component( jPanel_CaractInov, 30 );
		up_component( jPanel_DesenvolvTec, 30 );
	}

	/**
	 * Only stores the tag; params is never read, so a null map is accepted and the headings keep
	 * the text set in their getters.
	 */
	public void set_params( String _tag , HashMap params)
	{
		this.tag = _tag;

	}
	
	private void initialize() {
		this.setSize(670,1000);
		this.setContentPane(getJContentPane());
		this.setResizable(false);
		this.setBorder(null);
		// Every child is placed by the absolute bounds in its getter, so moving or resizing
		// anything means editing those numbers.
		this.getContentPane().setLayout(null);
		this.setDebugGraphicsOptions(0);
		this.setMaximumSize(new Dimension(Integer.MAX_VALUE,Integer.MAX_VALUE));
	}

	private javax.swing.JPanel getJContentPane() {
		// Built once; adding each panel runs that panel's getter, which also creates its heading,
		// scroll pane and text area.
		if (jContentPane == null) {
			jLabel_Titulo = new javax.swing.JLabel();
			jLabel_Titulo.setBounds(new java.awt.Rectangle(15,10,555,30));
			jLabel_Titulo.setText( "   CARACTERIZAÇÃO DO PROJECTO" );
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
			jContentPane.add(getJPanel_Pertinencia(), null);
			jContentPane.add(getJPanel_CaractInov(), null);
			jContentPane.add(getJPanel_DesenvolvTec(), null);
		}
		return jContentPane;
	}

	private javax.swing.JPanel getJPanel_Pertinencia() {
		if (jPanel_Pertinencia == null) {
			jLabel_Pertinencia = new javax.swing.JLabel();
			jLabel_Pertinencia.setBounds(new java.awt.Rectangle(12,10,616,18));
			jLabel_Pertinencia.setText( "Pertinência da realização do projecto face aos objectivos" );
			jLabel_Pertinencia.setFont(fmeFrame.letra_bold);
			jPanel_Pertinencia = new javax.swing.JPanel();
			jPanel_Pertinencia.setLayout(null);
			// The panels are 262 high with 10-pixel gaps: 50 + 262 + 10 = 322 for the second panel
			// and 322 + 262 + 10 = 594 for the third.
			jPanel_Pertinencia.setBounds(new java.awt.Rectangle(15,50,640,262));
			jPanel_Pertinencia.setBorder(javax.swing.BorderFactory.createEtchedBorder());
			jPanel_Pertinencia.setName( "_texto" );
			jPanel_Pertinencia.add(jLabel_Pertinencia, null);
			jPanel_Pertinencia.add(getJScrollPane_Pertinencia(), null);
		}
		return jPanel_Pertinencia;
	}
	
	private javax.swing.JScrollPane getJScrollPane_Pertinencia() {
		if (jScrollPane_Pertinencia == null) {
			jScrollPane_Pertinencia = new javax.swing.JScrollPane();
			jScrollPane_Pertinencia.setBounds(new java.awt.Rectangle(15,35,609,area_height));
			jScrollPane_Pertinencia.setPreferredSize(new java.awt.Dimension(250,250));
			jScrollPane_Pertinencia.setVerticalScrollBarPolicy(javax.swing.JScrollPane.VERTICAL_SCROLLBAR_ALWAYS);
			jScrollPane_Pertinencia.setBorder(javax.swing.BorderFactory.createLineBorder(Color.black));
			jScrollPane_Pertinencia.setViewportView(getJTextArea_Pertinencia());
		}
		return jScrollPane_Pertinencia;
	}
	
	/**
	 * Same lazy pattern as the other two text-area getters: repeated calls return the one instance
	 * built during construction.
	 */
	public javax.swing.JTextArea getJTextArea_Pertinencia() {
		if (jTextArea_Pertinencia == null) {
			jTextArea_Pertinencia = new javax.swing.JTextArea();
			jTextArea_Pertinencia.setFont(fmeFrame.letra);
			jTextArea_Pertinencia.setLineWrap(true);
			jTextArea_Pertinencia.setWrapStyleWord(true);
			jTextArea_Pertinencia.setMargin(new java.awt.Insets(5,5,5,5));
		}
		return jTextArea_Pertinencia;
	}
	
	
	private javax.swing.JPanel getJPanel_CaractInov() {
		if (jPanel_CaractInov == null) {
			jLabel_CaractInov = new javax.swing.JLabel();
			jLabel_CaractInov.setBounds(new java.awt.Rectangle(12,10,616,18));
			jLabel_CaractInov.setText( "Características inovadoras" );
			jLabel_CaractInov.setFont(fmeFrame.letra_bold);
			jPanel_CaractInov = new javax.swing.JPanel();
			jPanel_CaractInov.setLayout(null);
			jPanel_CaractInov.setBounds(new java.awt.Rectangle(15,322,640,262));
			jPanel_CaractInov.setBorder(javax.swing.BorderFactory.createEtchedBorder());
			jPanel_CaractInov.setName( "caract_inov_texto" );
			jPanel_CaractInov.add(jLabel_CaractInov, null);
			jPanel_CaractInov.add(getJScrollPane_CaractInov(), null);
		}
		return jPanel_CaractInov;
	}
	
	private javax.swing.JScrollPane getJScrollPane_CaractInov() {
		if (jScrollPane_CaractInov == null) {
			jScrollPane_CaractInov = new javax.swing.JScrollPane();
			jScrollPane_CaractInov.setBounds(new java.awt.Rectangle(15,35,609,area_height));
			jScrollPane_CaractInov.setPreferredSize(new java.awt.Dimension(250,250));
			jScrollPane_CaractInov.setVerticalScrollBarPolicy(javax.swing.JScrollPane.VERTICAL_SCROLLBAR_ALWAYS);
			jScrollPane_CaractInov.setBorder(javax.swing.BorderFactory.createLineBorder(Color.black));
			jScrollPane_CaractInov.setViewportView(getJTextArea_CaractInov());
		}
		return jScrollPane_CaractInov;
	}
	
	public javax.swing.JTextArea getJTextArea_CaractInov() {
		if (jTextArea_CaractInov == null) {
			jTextArea_CaractInov = new javax.swing.JTextArea();
			jTextArea_CaractInov.setFont(fmeFrame.letra);
			jTextArea_CaractInov.setLineWrap(true);
			jTextArea_CaractInov.setWrapStyleWord(true);
			jTextArea_CaractInov.setMargin(new java.awt.Insets(5,5,5,5));
		}
		return jTextArea_CaractInov;
	}
	
	
	private javax.swing.JPanel getJPanel_DesenvolvTec() {
		if (jPanel_DesenvolvTec == null) {
			jLabel_DesenvolvTec = new javax.swing.JLabel();
			jLabel_DesenvolvTec.setBounds(new java.awt.Rectangle(12,10,616,18));
			jLabel_DesenvolvTec.setText( "Desenvolvimentos técnicos e tecnológicos que o projecto vai gerar" );
			jLabel_DesenvolvTec.setFont(fmeFrame.letra_bold);
			jPanel_DesenvolvTec = new javax.swing.JPanel();
			jPanel_DesenvolvTec.setLayout(null);
			jPanel_DesenvolvTec.setBounds(new java.awt.Rectangle(15,594,640,262));
			jPanel_DesenvolvTec.setBorder(javax.swing.BorderFactory.createEtchedBorder());
			jPanel_DesenvolvTec.setName( "desenvolv_tec_texto" );
			jPanel_DesenvolvTec.add(jLabel_DesenvolvTec, null);
			jPanel_DesenvolvTec.add(getJScrollPane_DesenvolvTec(), null);
		}
		return jPanel_DesenvolvTec;
	}
	
	private javax.swing.JScrollPane getJScrollPane_DesenvolvTec() {
		if (jScrollPane_DesenvolvTec == null) {
			jScrollPane_DesenvolvTec = new javax.swing.JScrollPane();
			jScrollPane_DesenvolvTec.setBounds(new java.awt.Rectangle(15,35,609,area_height));
			jScrollPane_DesenvolvTec.setPreferredSize(new java.awt.Dimension(250,250));
			jScrollPane_DesenvolvTec.setVerticalScrollBarPolicy(javax.swing.JScrollPane.VERTICAL_SCROLLBAR_ALWAYS);
			jScrollPane_DesenvolvTec.setBorder(javax.swing.BorderFactory.createLineBorder(Color.black));
			jScrollPane_DesenvolvTec.setViewportView(getJTextArea_DesenvolvTec());
		}
		return jScrollPane_DesenvolvTec;
	}
	
	public javax.swing.JTextArea getJTextArea_DesenvolvTec() {
		if (jTextArea_DesenvolvTec == null) {
			jTextArea_DesenvolvTec = new javax.swing.JTextArea();
			jTextArea_DesenvolvTec.setFont(fmeFrame.letra);
			jTextArea_DesenvolvTec.setLineWrap(true);
			jTextArea_DesenvolvTec.setWrapStyleWord(true);
			jTextArea_DesenvolvTec.setMargin(new java.awt.Insets(5,5,5,5));
		}
		return jTextArea_DesenvolvTec;
	}
	
	
	
	
	public void print_page() 
	{
		// If set_params was never called, the caption is looked up with an empty tag.
		String caption = fmeFrame.Paginas.getCaption( tag );
		
		print_handler = new CHPrint( this );
		print_handler.start();
		// Scales the printout to 5% wider than the first panel: 640 * 1.050 = 672, which the int
		// cast keeps as 672.
		print_handler.scaleToWidth( (int)(jPanel_Pertinencia.getWidth()*1.050) );
		print_handler.margem_y = 50;
		print_handler.header = _lib.get_titulo( caption );
		print_handler.footer_medida = fmeFrame.title;
		print_handler.footer_pag = _lib.get_pagina( caption );
		print_handler.footer_promotor = CBData.Promotor.getByName( "nome" ).v;
		print_handler.print_page();
	}
	
	
	/**
	 * Forwards each page request to the handler made by print_page; without an earlier print_page
	 * call, print_handler is null and this throws NullPointerException.
	 */
	public int print(Graphics g, PageFormat pf, int pageIndex) 
	{
		return print_handler.print(g, pf, pageIndex);
	}
	
	
	public void clear_page() 
	{
		CBData.CaractProj2.Clear();
	}


	public CHValid_Grp validar_pg() 
	{
		// Collects validar_1, validar_2 and validar_3 of the data object, in that order and each
		// called with null, into one group titled with the page caption.
		CHValid_Grp grp = new CHValid_Grp( fmeFrame.Paginas.getCaption( tag ) );
		grp.add_grp( CBData.CaractProj2.validar_1( null ) );
		grp.add_grp( CBData.CaractProj2.validar_2( null ) );
		grp.add_grp( CBData.CaractProj2.validar_3( null ) );
		return grp;
	}

}
