/*
 * Builds one page of a form as a Swing internal frame with three panels at fixed positions, one
 * above the other. The top panel holds a projects table with add, insert and delete buttons, the
 * middle one a word-wrapped text area under its guidance labels, and the bottom one a table of
 * centre technical staff with its own buttons. initialize reaches every component through lazy
 * getters nested inside getJContentPane, and mouse adapters route button clicks to row operations
 * on CBData.ProjIDT and CBData.TecnicosCentro. set_params must run before validar_pg, and
 * print_page must run before print.
 */
package fme;

import java.awt.Color;
import java.awt.Component;
import java.awt.Dimension;
import java.awt.Graphics;
import java.awt.Insets;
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
import javax.swing.JTextArea;
import javax.swing.ListSelectionModel;
import javax.swing.ScrollPaneConstants;

public class Frame_Projectos extends JInternalFrame implements Pagina_Base {

	private static final long serialVersionUID = 1L;
	/**
	 * Created fresh by each print_page call and left null until then, so print depends on
	 * print_page having run first.
	 */
	CHPrint print_handler;
 	private JPanel jContentPane = null;

	private JLabel jLabel_P15 = null;
	private JLabel jLabel_QREN = null;

	private JPanel jPanel_Projectos = null;

	private JLabel jLabel_Projectos = null;

	private JScrollPane jScrollPane_Projectos = null;

	private JTable_Tip jTable_Projectos = null;

	private JButton jButton_ProjectosAdd = null;

	private JButton jButton_ProjectosIns = null;

	private JButton jButton_ProjectosDel = null;

	private JPanel jPanel_FundamC = null;

	private JLabel jLabel_FundamC = null;

	private JLabel jLabel_FundamC_ = null;

	private JScrollPane jScrollPane_FundamC = null;

	private JTextArea jTextArea_FundamC = null;

	private JPanel jPanel_TecnicosC = null;

	private JLabel jLabel_TecnicosC = null;

	private JScrollPane jScrollPane_TecnicosC = null;

	private JTable_Tip jTable_TecnicosC = null;

	private JButton jButton_TecnicosCAdd = null;

	private JButton jButton_TecnicosCIns = null;

	private JButton jButton_TecnicosCDel = null;

	/**
	 * Parameter map stored by set_params; validar_pg reads its "centros" entry without a null
	 * check, so set_params must have been called before validation.
	 */
	HashMap hs;
	/**
	 * Key passed to fmeFrame.Paginas.getCaption to get the page caption for validation and
	 * printing.
	 */
	String tag = "";
		
	public Frame_Projectos() {
		super();
		this.initialize();
	}

	/**
	 * Page height reported by getSize: 905 is the bottom of the staff panel (710 + 185 = 895) plus
	 * a 10 pixel gap.
	 */
	int h = 905;
	
	/**
	 * Reports a fixed 660 wide by h high, whatever bounds setSize in initialize gave the frame.
	 */
	public Dimension getSize() {
		return new Dimension(660, h);
	}

	/**
	 * Shifts a component up by n pixels, keeping its size; a negative n moves it down.
	 */
	void up_component(Component c, int n)
	{
		Rectangle r = c.getBounds();
		r.y -= n; 
		c.setBounds(r);
	}

	public void set_params(String _tag,HashMap params)
	{
		tag = _tag;
		hs = params;
		// Only the exact string "0" hides the staff panel, so a missing key or any other value
		// leaves it shown.
		if( (params.get("centros") != null) && (((String)params.get("centros")).equals("0")) )
		{
			// Remove o "Quadro dos Técnicos do Centro"
			jPanel_TecnicosC.setVisible(false);
			
			// With the panel 185 high, this subtracts 195, so h goes from 905 to 710, which is the
			// bottom of the text panel (290 + 410 = 700) plus the same 10 pixel gap; every call
			// with "0" subtracts again.
			h -= jPanel_TecnicosC.getHeight() + 10;
			
			// Shrinks the frame's own bounds by the same amount, so the bounds and the size from
			// getSize stay in step.
			Rectangle r = this.getBounds();
			r.height -= jPanel_TecnicosC.getHeight() + 10;
			this.setBounds(r);
		}
	}
	
	private void initialize() {
        // The 1500 pixel height only sets the initial bounds; the page's extent comes from getSize
        // and set_params.
        this.setSize(670, 1500);
		this.setContentPane(getJContentPane());
		this.setResizable(false);
		this.setBorder(null);
		// Under a null layout each child keeps exactly the rectangle given by its setBounds call,
		// so moving a panel means editing its coordinates by hand.
		this.getContentPane().setLayout(null);
		this.setDebugGraphicsOptions(0);
		this.setMaximumSize(new Dimension(java.lang.Integer.MAX_VALUE, java.lang.Integer.MAX_VALUE));
	}

	private JPanel getJContentPane() {
		// Built once; later calls return the same pane, so the label and panel getters run only on
		// the first call.
		if (jContentPane == null) {
			jLabel_QREN = new JLabel();
			jLabel_QREN.setIcon(fmeFrame.logoPagina);
			jLabel_QREN.setBounds(new Rectangle(578, 5, 76, 35));
			jLabel_P15 = new JLabel();
			jLabel_P15.setBounds(new Rectangle(15, 10, 555, 30));
			jLabel_P15.setText("   DADOS DO PROJECTO");
			jLabel_P15.setFont(fmeFrame.letra_titulo);
			jLabel_P15.setBorder(BorderFactory.createEtchedBorder());
			jContentPane = new JPanel();
			jContentPane.setLayout(null);
			jContentPane.setBorder(BorderFactory.createEmptyBorder(0, 0, 0, 0));
			jContentPane.add(jLabel_P15, null);
			jContentPane.add(jLabel_QREN, null);
			// Panels are stacked at y = 50, 290 and 710, each 640 wide, with 10 pixel gaps between
			// them.
			jContentPane.add(getjPanel_Projectos(), null);
			jContentPane.add(getJPanel_FundamC(), null);
			jContentPane.add(getJPanel_TecnicosC(), null);
		}
		return jContentPane;
	}

	
	

	private JPanel getjPanel_Projectos() {
		if (jPanel_Projectos == null) {
			// The three row buttons sit at x = 517, 557 and 597, each 30 wide with a 10 pixel gap,
			// and the staff panel uses the same x positions.
			jButton_ProjectosAdd = new JButton(fmeFrame.novaLinha);
			jButton_ProjectosAdd.setBorder(BorderFactory
					.createEtchedBorder());
			jButton_ProjectosAdd
					.addMouseListener(new Frame_Projectos_jButton_ProjectosAdd_mouseAdapter(
							this));
			jButton_ProjectosAdd.setToolTipText("Nova Linha");
			jButton_ProjectosAdd.setBounds(new Rectangle(517, 11, 30,
					22));
			jButton_ProjectosIns = new JButton(fmeFrame.inserirLinha);
			jButton_ProjectosIns.setBorder(BorderFactory
					.createEtchedBorder());
			jButton_ProjectosIns
					.addMouseListener(new Frame_Projectos_jButton_ProjectosIns_mouseAdapter(
							this));
			jButton_ProjectosIns.setToolTipText("Inserir Linha");
			jButton_ProjectosIns.setBounds(new Rectangle(557, 11, 30,
					22));
			jButton_ProjectosDel = new JButton(fmeFrame.apagarLinha);
			jButton_ProjectosDel.setBorder(BorderFactory
					.createEtchedBorder());
			jButton_ProjectosDel
					.addMouseListener(new Frame_Projectos_jButton_ProjectosDel_mouseAdapter(
							this));
			jButton_ProjectosDel.setToolTipText("Apagar Linha");
			jButton_ProjectosDel.setBounds(new Rectangle(597, 11, 30,
					22));
			jLabel_Projectos = new JLabel();
			jLabel_Projectos.setBounds(new Rectangle(12, 10, 362, 18));
			jLabel_Projectos.setText("<html>Identificação dos projectos de I&DT a desenvolver</html>");
			jLabel_Projectos.setFont(fmeFrame.letra_bold);
			jPanel_Projectos = new JPanel();
			jPanel_Projectos.setLayout(null);
			jPanel_Projectos.setBounds(new Rectangle(15, 50, 640, 230));
			jPanel_Projectos.setBorder(BorderFactory.createEtchedBorder());
			jPanel_Projectos.add(jLabel_Projectos, null);
			jPanel_Projectos.add(jButton_ProjectosAdd, null);
			jPanel_Projectos.add(jButton_ProjectosIns, null);
			jPanel_Projectos.add(jButton_ProjectosDel, null);
			jPanel_Projectos.add(getJScrollPane_Projectos(), null);
		}
		return jPanel_Projectos;
	}


	/**
	 * This method initializes jScrollPane_Projectos	
	 * 	
	 * @return javax.swing.JScrollPane	
	 */
	public JScrollPane getJScrollPane_Projectos() {
		if (jScrollPane_Projectos == null) {
			jScrollPane_Projectos = new JScrollPane();
			// setBounds must come before setViewportView on the next line, because
			// getJTable_Projectos reads this pane's width (620) while it builds the table; in the
			// other order it would read 0.
			jScrollPane_Projectos.setBounds(new Rectangle(10, 40, 620, 170));
			jScrollPane_Projectos.setViewportView(getJTable_Projectos());
			jScrollPane_Projectos.setVerticalScrollBarPolicy(ScrollPaneConstants.VERTICAL_SCROLLBAR_ALWAYS);
			jScrollPane_Projectos.setBorder(BorderFactory.createEtchedBorder());
		}
		return jScrollPane_Projectos;
	}

	/**
	 * This method initializes jTable_Projectos	
	 * 	
	 * @return javax.swing.JTable	
	 */
	public JTable getJTable_Projectos() {
		if (jTable_Projectos == null) {
			// The table gets 40 and the scroll pane's current width, which is 620 here thanks to
			// the bounds set just before.
			jTable_Projectos = new JTable_Tip(40, jScrollPane_Projectos
					.getWidth());
			jTable_Projectos.setFont(fmeFrame.letra);
			jTable_Projectos.setRowHeight(18);
			jTable_Projectos.setName("QuadrosTecn_Tabela");
			// With auto-resize off, the table can be wider than the viewport and scroll sideways,
			// and print_page uses that extra width as dx_expand.
			jTable_Projectos.setAutoResizeMode(JTable.AUTO_RESIZE_OFF);
			jTable_Projectos
					.setSelectionMode(ListSelectionModel.SINGLE_SELECTION);
		}
		return jTable_Projectos;
	}

	/**
	 * Adding a row needs no confirmation, unlike delete and insert, which first go through
	 * del_ins_ok.
	 */
	void jButton_ProjectosAdd_mouseClicked(MouseEvent e) {
		CBData.ProjIDT.on_add_row();
	}

	void jButton_ProjectosDel_mouseClicked(MouseEvent e) {
		// Nothing happens unless del_ins_ok, given the action name, returns true; only a delete
		// then also refreshes CTabelas.ProjIDT.
		if (CBData.ProjIDT.del_ins_ok("Apagar")) {
			CBData.ProjIDT.on_del_row();
			CTabelas.ProjIDT.refresh();
		}
	}

	void jButton_ProjectosIns_mouseClicked(MouseEvent e) {
		if (CBData.ProjIDT.del_ins_ok("Inserir")) {
			CBData.ProjIDT.on_ins_row();
		}
	}

	/**
	 * This method initializes jPanel_FundamC	
	 * 	
	 * @return javax.swing.JPanel	
	 */
	private JPanel getJPanel_FundamC() {
		if (jPanel_FundamC == null) {
			jLabel_FundamC = new JLabel();
			jLabel_FundamC.setBounds(new Rectangle(12, 10, 609, 18));
			jLabel_FundamC.setText("Descrição dos objectivos dos Projectos de I&DT a desenvolver referindo ainda (por projecto):");
			jLabel_FundamC.setFont(fmeFrame.letra_bold);
			jLabel_FundamC_ = new JLabel();
			jLabel_FundamC_.setBounds(new Rectangle(23, 30, 598, 56));
			jLabel_FundamC_.setText("<html>a) as características inovadoras dos produtos/processos/serviços<br>b) a sua situação no mercado<br>c) o estado da arte<br>d) mecanismos de valorização dos resultados de I&D face ao mercado.</html>");
			jLabel_FundamC_.setFont(fmeFrame.letra);
			jPanel_FundamC = new JPanel();
			jPanel_FundamC.setLayout(null);
			// Occupies y 290 to 700, between the projects panel (ending at 280) and the staff
			// panel (starting at 710).
			jPanel_FundamC.setBounds(new Rectangle(15, 290, 640, 410));
			jPanel_FundamC.setBorder(BorderFactory.createEtchedBorder());
			jPanel_FundamC.setName("quadros_tecnicos_texto");
			jPanel_FundamC.add(jLabel_FundamC, null);
			jPanel_FundamC.add(jLabel_FundamC_, null);
			jPanel_FundamC.add(getJScrollPane_FundamC(), null);
		}
		return jPanel_FundamC;
	}

	/**
	 * This method initializes jScrollPane_FundamC	
	 * 	
	 * @return javax.swing.JScrollPane	
	 */
	public JScrollPane getJScrollPane_FundamC() {
		if (jScrollPane_FundamC == null) {
			jScrollPane_FundamC = new JScrollPane();
			jScrollPane_FundamC.setBounds(new Rectangle(15, 90, 606, 310));
			// Under the parent's null layout the bounds above decide the size, so this preferred
			// size has no effect on placement.
			jScrollPane_FundamC.setPreferredSize(new Dimension(250, 250));
			jScrollPane_FundamC.setVerticalScrollBarPolicy(JScrollPane.VERTICAL_SCROLLBAR_AS_NEEDED);
			jScrollPane_FundamC.setBorder(BorderFactory.createLineBorder(Color.black));
			jScrollPane_FundamC.setViewportView(getJTextArea_FundamC());
		}
		return jScrollPane_FundamC;
	}

	/**
	 * This method initializes jTextArea_FundamC	
	 * 	
	 * @return javax.swing.JTextArea	
	 */
	public JTextArea getJTextArea_FundamC() {
		if (jTextArea_FundamC == null) {
			jTextArea_FundamC = new JTextArea();
			jTextArea_FundamC.setFont(fmeFrame.letra);
			// Wrapping at word boundaries keeps the text within the 606 pixel width, so only
			// vertical scrolling is needed.
			jTextArea_FundamC.setLineWrap(true);
			jTextArea_FundamC.setWrapStyleWord(true);
			jTextArea_FundamC.setMargin(new Insets(5, 5, 5, 5));
		}
		return jTextArea_FundamC;
	}

	/**
	 * This method initializes jPanel_TecnicosC	
	 * 	
	 * @return javax.swing.JPanel	
	 */
	private JPanel getJPanel_TecnicosC() {
		if (jPanel_TecnicosC == null) {
			jButton_TecnicosCAdd = new JButton(fmeFrame.novaLinha);
			jButton_TecnicosCAdd.setBounds(new Rectangle(517, 10, 30, 22));
			jButton_TecnicosCAdd.setBorder(BorderFactory
					.createEtchedBorder());
			jButton_TecnicosCAdd.setToolTipText("Nova Linha");
			jButton_TecnicosCAdd
					.addMouseListener(new Frame_Projectos_jButton_TecnicosCAdd_mouseAdapter(
							this));
			jButton_TecnicosCIns = new JButton(fmeFrame.inserirLinha);
			jButton_TecnicosCIns.setBounds(new Rectangle(557, 10, 30, 22));
			jButton_TecnicosCIns.setBorder(BorderFactory
					.createEtchedBorder());
			jButton_TecnicosCIns.setToolTipText("Inserir Linha");
			jButton_TecnicosCIns
					.addMouseListener(new Frame_Projectos_jButton_TecnicosCIns_mouseAdapter(
							this));
			jButton_TecnicosCDel = new JButton(fmeFrame.apagarLinha);
			jButton_TecnicosCDel.setBounds(new Rectangle(597, 10, 30, 22));
			jButton_TecnicosCDel.setBorder(BorderFactory
					.createEtchedBorder());
			jButton_TecnicosCDel.setToolTipText("Apagar Linha");
			jButton_TecnicosCDel
					.addMouseListener(new Frame_Projectos_jButton_TecnicosCDel_mouseAdapter(
							this));
			jLabel_TecnicosC = new JLabel();
			jLabel_TecnicosC.setBounds(new Rectangle(12, 10, 469, 18));
			jLabel_TecnicosC.setText("Identificação da equipa técnica afecta ao Centro de I&DT");
			jLabel_TecnicosC.setFont(fmeFrame.letra_bold);
			jPanel_TecnicosC = new JPanel();
			jPanel_TecnicosC.setLayout(null);
			jPanel_TecnicosC.setBounds(new Rectangle(15, 710, 640, 185));
			jPanel_TecnicosC.setBorder(BorderFactory.createEtchedBorder());
			jPanel_TecnicosC.add(jLabel_TecnicosC, null);
			jPanel_TecnicosC.add(jButton_TecnicosCAdd, null);
			jPanel_TecnicosC.add(jButton_TecnicosCDel, null);
			jPanel_TecnicosC.add(jButton_TecnicosCIns, null);
			jPanel_TecnicosC.add(getJScrollPane_TecnicosC(), null);
		}
		return jPanel_TecnicosC;
	}

	/**
	 * This method initializes jScrollPane_TecnicosC	
	 * 	
	 * @return javax.swing.JScrollPane	
	 */
	public JScrollPane getJScrollPane_TecnicosC() {
		if (jScrollPane_TecnicosC == null) {
			jScrollPane_TecnicosC = new JScrollPane();
			// As with the projects table, the bounds come before the viewport so the new table
			// reads a width of 610.
			jScrollPane_TecnicosC.setBounds(new Rectangle(14, 36, 610, 134));
			jScrollPane_TecnicosC.setViewportView(getJTable_TecnicosC());
			jScrollPane_TecnicosC.setVerticalScrollBarPolicy(ScrollPaneConstants.VERTICAL_SCROLLBAR_ALWAYS);
			jScrollPane_TecnicosC.setBorder(BorderFactory.createEtchedBorder());
		}
		return jScrollPane_TecnicosC;
	}

	/**
	 * This method initializes jTable_TecnicosC	
	 * 	
	 * @return javax.swing.JTable	
	 */
	public JTable getJTable_TecnicosC() {
		if (jTable_TecnicosC == null) {
			jTable_TecnicosC = new JTable_Tip(40, jScrollPane_TecnicosC
					.getWidth());
			jTable_TecnicosC.setRowHeight(18);
			jTable_TecnicosC.setFont(fmeFrame.letra);
			jTable_TecnicosC.setAutoResizeMode(JTable.AUTO_RESIZE_OFF);
			jTable_TecnicosC
					.setSelectionMode(ListSelectionModel.SINGLE_SELECTION);
		}
		return jTable_TecnicosC;
	}

	public void print_page()
	{
		String caption =  fmeFrame.Paginas.getCaption(tag);
		
		print_handler = new CHPrint(this);
		print_handler.start();

		// Extra width of the table beyond its viewport; for example, a table 800 wide in the 620
		// pane gives 180.
		print_handler.dx_expand = jTable_Projectos.getWidth() - jScrollPane_Projectos.getWidth();
		// Panel width plus that overflow, e.g. 640 + 180 = 820, so the printed page can show the
		// table's full width.
		int w = jPanel_Projectos.getWidth() + print_handler.dx_expand;
		// Scales to 5 percent more than that width, e.g. 1.05 * 820 = 861, truncated to an int.
		print_handler.scaleToWidth((int)((1.05)*w));

		print_handler.margem_x = 10;
		print_handler.margem_y = 50;

		print_handler.header = _lib.get_titulo(caption);

		print_handler.footer_medida = fmeFrame.title;
		print_handler.footer_pag = _lib.get_pagina(caption);
		// The footer shows the value of the promoter's "nome" field.
		print_handler.footer_promotor = CBData.Promotor.getByName("nome").v;

		// Every field is set before this call, so the print run uses the header, footer and scale
		// chosen above.
		print_handler.print_page();
	}
	
	public int print(Graphics g, PageFormat pf, int pageIndex)
	{
		// Delegates to the handler from the most recent print_page, so each print run uses the
		// scaling and margins set there.
		return print_handler.print(g, pf, pageIndex);
	}
	
	public void clear_page()
	{
		// The projects table is kept when the context is "toolbar"; the text and the staff table
		// are cleared in every case.
		if(!fmeFrame.contexto.equals("toolbar"))
	        CBData.ProjIDT.Clear();
		CBData.ProjIDTTxt2.Clear();
		CBData.TecnicosCentro.Clear();
	}
	
	public CHValid_Grp validar_pg() {
		// Collects the results of each data block under this page's caption.
		CHValid_Grp grp = new CHValid_Grp(fmeFrame.Paginas.getCaption(tag));
		grp.add_grp(CBData.ProjIDT.validar(null));
		grp.add_grp(CBData.ProjIDTTxt2.validar(null));
		// The staff table is checked only when "centros" is exactly "1"; with the key missing or
		// any other value the panel stays visible but is not validated.
		if((hs.get("centros") != null) && ((((String)hs.get("centros"))).equals("1")))
			grp.add_grp(CBData.TecnicosCentro.validar(null));
		return grp;
	}

	void jButton_TecnicosCAdd_mouseClicked(MouseEvent e) {
		CBData.TecnicosCentro.on_add_row();
	}

	/**
	 * Unlike the projects buttons, staff delete and insert go straight to the data block with no
	 * del_ins_ok check and no table refresh.
	 */
	void jButton_TecnicosCDel_mouseClicked(MouseEvent e) {
		CBData.TecnicosCentro.on_del_row();
	}

	void jButton_TecnicosCIns_mouseClicked(MouseEvent e) {
		CBData.TecnicosCentro.on_ins_row();
	}

}
