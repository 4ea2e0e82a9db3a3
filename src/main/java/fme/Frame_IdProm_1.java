/*
 * The promoter identification page, with a panel of promoter fields, a table of the promoter's
 * establishments and a table of co-promoters. Each table has add, insert and delete row buttons
 * wired to its CBData record. The coop parameter from the configuration decides whether the
 * co-promoter panel is shown, cleared and validated. Without it, the panel is hidden and both the
 * reported and real heights shrink. Printing goes through CHPrint, with the header and footers
 * built from the page caption and the promoter's name.
 */
package fme;

import java.awt.Dimension;
import java.awt.Graphics;
import java.awt.Rectangle;
import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;
import java.awt.print.PageFormat;
import java.util.HashMap;

import javax.swing.BorderFactory;
import javax.swing.JInternalFrame;
import javax.swing.JPanel;
import javax.swing.JScrollPane;
import javax.swing.JTable;
import javax.swing.JTextField;

import static fme.CHPagina.*;

// Identificação do promotor, dos seus estabelecimentos e dos co-promotores
public class Frame_IdProm_1 extends JInternalFrame implements Pagina_Base
{
	private static final long serialVersionUID = 1L;
	CHPrint print_handler;
	private JPanel jContentPane = null;

	private JPanel jPanel_Promotor = null;
	private JTextField jTextField_Nome = null;
	private JTextField jTextField_NIF = null;
	private JTextField jTextField_DtInicioAct = null;
	private JTextField jTextField_CaracJur = null;

	private JPanel jPanel_PromLocal = null;
	private JScrollPane jScrollPane_PromLocal = null;
	private JTable_Tip jTable_PromLocal = null;

	private JPanel jPanel_ListaCoop = null;
	private JScrollPane jScrollPane_ListaCoop = null;
	private JTable_Tip jTable_ListaCoop = null;

	/**
	 * Kept as the string "1" or "0"; only "1" enables the co-promoter panel.
	 */
	public String coop = "0";
	String tag = "";
	/**
	 * Reported height: the co-promoter panel's bottom, 355+200=555, plus 10.
	 */
	int h = 565;

	public Frame_IdProm_1() {
		super();
		initialize();
	}

	public Dimension getSize() {
		return new Dimension(660, h);
	}

	public void set_params(String _tag, HashMap params) {
		tag = _tag;
		// Any value other than the string "1", including a missing key, gives "0".
		coop = "1".equals(params.get("coop")) ? "1" : "0";
		if (coop.equals("1")) return;
		// sem co-promotores: retira o quadro dos co-promotores
		jPanel_ListaCoop.setVisible(false);
		// h drops by 210, from 565 to 355, which is the establishments panel's bottom,
		// 175+170=345, plus 10. Each further call without coop subtracts another 210.
		h -= jPanel_ListaCoop.getHeight() + 10;
		Rectangle r = this.getBounds();
		// The real bounds shrink by the same 210, for example from 1000 to 790 if the frame still
		// has its initial height.
		r.height -= jPanel_ListaCoop.getHeight() + 10;
		this.setBounds(r);
	}

	private void initialize() {
		// The frame is 1000 high while getSize reports h; CHPrint relies on the reported size.
		this.setSize(670, 1000);
		this.setContentPane(getJContentPane());
		this.setResizable(false);
		this.setBorder(null);
		// A null layout keeps the absolute bounds given by the CHPagina helpers.
		this.getContentPane().setLayout(null);
		this.setDebugGraphicsOptions(0);
		this.setMaximumSize(new Dimension(Integer.MAX_VALUE, Integer.MAX_VALUE));
	}

	private JPanel getJContentPane() {
		if (jContentPane == null) {
			jContentPane = topo("   PROMOTOR (Identificação)");
			jContentPane.setBorder(BorderFactory.createEmptyBorder(0, 0, 0, 0));
			jContentPane.add(getJPanel_Promotor(), null);
			jContentPane.add(getJPanel_PromLocal(), null);
			// The co-promoter panel is added in every case; set_params hides it when coop is off.
			jContentPane.add(getJPanel_ListaCoop(), null);
		}
		return jContentPane;
	}

	private JPanel getJPanel_Promotor() {
		if (jPanel_Promotor == null) {
			// Panels stack at y 50, 175 and 355, each ending 10 pixels above the next: 50+115=165
			// and 175+170=345.
			jPanel_Promotor = painel(50, 640, 115);
			rotulo(jPanel_Promotor, "Identificação do Promotor", true, 12, 10, 480, 18);
			rotulo(jPanel_Promotor, "Nome", false, 15, 35, 150, 18);
			rotulo(jPanel_Promotor, "NIF", false, 15, 60, 150, 18);
			rotulo(jPanel_Promotor, "Data de início de actividade (AAAA-MM-DD)", false, 275, 60, 255, 18);
			rotulo(jPanel_Promotor, "Natureza jurídica (código)", false, 15, 85, 150, 18);
			jPanel_Promotor.add(getJTextField_Nome(), null);
			jPanel_Promotor.add(getJTextField_NIF(), null);
			jPanel_Promotor.add(getJTextField_DtInicioAct(), null);
			jPanel_Promotor.add(getJTextField_CaracJur(), null);
		}
		return jPanel_Promotor;
	}

	public JTextField getJTextField_Nome() {
		if (jTextField_Nome == null) jTextField_Nome = campo(170, 35, 455, JTextField.LEFT);
		return jTextField_Nome;
	}

	public JTextField getJTextField_NIF() {
		if (jTextField_NIF == null) jTextField_NIF = campo(170, 60, 90, JTextField.CENTER);
		return jTextField_NIF;
	}

	public JTextField getJTextField_DtInicioAct() {
		if (jTextField_DtInicioAct == null) jTextField_DtInicioAct = campo(535, 60, 90, JTextField.CENTER);
		return jTextField_DtInicioAct;
	}

	public JTextField getJTextField_CaracJur() {
		if (jTextField_CaracJur == null) jTextField_CaracJur = campo(170, 85, 90, JTextField.CENTER);
		return jTextField_CaracJur;
	}

	private JPanel getJPanel_PromLocal() {
		if (jPanel_PromLocal == null) {
			jPanel_PromLocal = painel(175, 640, 170);
			rotulo(jPanel_PromLocal, "Estabelecimentos do promotor", true, 12, 10, 480, 18);
			// The buttons sit at x 517, 557 and 597, each 30 wide, so the last one ends at 627
			// inside the 640-wide panel.
			botao(jPanel_PromLocal, fmeFrame.novaLinha, "Nova Linha", 517, 10).addActionListener(new ActionListener() {
				public void actionPerformed(ActionEvent e) { CBData.PromLocal.on_add_row(); } });
			botao(jPanel_PromLocal, fmeFrame.inserirLinha, "Inserir Linha", 557, 10).addActionListener(new ActionListener() {
				public void actionPerformed(ActionEvent e) { CBData.PromLocal.on_ins_row(); } });
			botao(jPanel_PromLocal, fmeFrame.apagarLinha, "Apagar Linha", 597, 10).addActionListener(new ActionListener() {
				public void actionPerformed(ActionEvent e) { CBData.PromLocal.on_del_row(); } });
			jPanel_PromLocal.add(getJScrollPane_PromLocal(), null);
		}
		return jPanel_PromLocal;
	}

	public JScrollPane getJScrollPane_PromLocal() {
		if (jScrollPane_PromLocal == null) {
			// Created empty and given its table afterwards, because tabela reads the scroll pane's
			// width, here 610.
			jScrollPane_PromLocal = rolo(null, 15, 40, 610, 115, false);
			jScrollPane_PromLocal.setViewportView(getJTable_PromLocal());
		}
		return jScrollPane_PromLocal;
	}

	public JTable getJTable_PromLocal() {
		// Depends on jScrollPane_PromLocal already existing, which getJScrollPane_PromLocal
		// ensures by assigning it before calling here.
		if (jTable_PromLocal == null) jTable_PromLocal = tabela(jScrollPane_PromLocal);
		return jTable_PromLocal;
	}

	private JPanel getJPanel_ListaCoop() {
		if (jPanel_ListaCoop == null) {
			jPanel_ListaCoop = painel(355, 640, 200);
			rotulo(jPanel_ListaCoop, "Co-promotores", true, 12, 10, 480, 18);
			botao(jPanel_ListaCoop, fmeFrame.novaLinha, "Nova Linha", 517, 10).addActionListener(new ActionListener() {
				public void actionPerformed(ActionEvent e) { CBData.ListaCoop.on_add_row(); } });
			botao(jPanel_ListaCoop, fmeFrame.inserirLinha, "Inserir Linha", 557, 10).addActionListener(new ActionListener() {
				public void actionPerformed(ActionEvent e) { CBData.ListaCoop.on_ins_row(); } });
			botao(jPanel_ListaCoop, fmeFrame.apagarLinha, "Apagar Linha", 597, 10).addActionListener(new ActionListener() {
				public void actionPerformed(ActionEvent e) { CBData.ListaCoop.on_del_row(); } });
			jPanel_ListaCoop.add(getJScrollPane_ListaCoop(), null);
		}
		return jPanel_ListaCoop;
	}

	public JScrollPane getJScrollPane_ListaCoop() {
		if (jScrollPane_ListaCoop == null) {
			jScrollPane_ListaCoop = rolo(null, 15, 40, 610, 145, false);
			jScrollPane_ListaCoop.setViewportView(getJTable_ListaCoop());
		}
		return jScrollPane_ListaCoop;
	}

	public JTable getJTable_ListaCoop() {
		// Same dependency: jScrollPane_ListaCoop is assigned before this runs, and the table takes
		// its 610 width.
		if (jTable_ListaCoop == null) jTable_ListaCoop = tabela(jScrollPane_ListaCoop);
		return jTable_ListaCoop;
	}

	public void print_page() {
		String caption = fmeFrame.Paginas.getCaption(tag);
		print_handler = new CHPrint(this);
		print_handler.start();
		// 640 × 1.05 = 672 units are mapped across the paper width.
		print_handler.scaleToWidth((int) (jPanel_Promotor.getWidth() * 1.05));
		// The printed height becomes 565+50=615, or 355+50=405 when the co-promoter panel is
		// hidden.
		print_handler.margem_y = 50;
		print_handler.header = _lib.get_titulo(caption);
		print_handler.footer_medida = fmeFrame.title;
		print_handler.footer_pag = _lib.get_pagina(caption);
		print_handler.footer_promotor = CBData.Promotor.getByName("nome").v;
		print_handler.print_page();
	}

	public int print(Graphics g, PageFormat pf, int pageIndex) {
		return print_handler.print(g, pf, pageIndex);
	}

	public void clear_page() {
		CBData.Promotor.Clear();
		CBData.PromLocal.Clear();
		// The co-promoter record is left untouched when its panel is hidden.
		if (coop.equals("1")) CBData.ListaCoop.Clear();
	}

	public CHValid_Grp validar_pg() {
		CHValid_Grp grp = new CHValid_Grp(fmeFrame.Paginas.getCaption(tag));
		grp.add_grp(CBData.Promotor.validar(null));
		grp.add_grp(CBData.PromLocal.validar(null));
		// Co-promoter messages are added only when coop is "1", and the groups follow the order of
		// the panels.
		if (coop.equals("1")) grp.add_grp(CBData.ListaCoop.validar(null));
		return grp;
	}
}
