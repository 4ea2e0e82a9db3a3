/*
 * Builds the application parameters page from two panels, one with the reference year, a Sim/Não
 * pair and a strategy combo box, and one with a scrollable text area for the justification.
 * Components are made lazily by getters but all at once by the constructor; print_page prepares
 * the CHPrint handler that print delegates to, and clearing and validation act only on
 * CBData.Params.
 */
package fme;

import java.awt.Dimension;
import java.awt.Graphics;
import java.awt.Rectangle;
import java.awt.print.PageFormat;
import java.util.HashMap;

import javax.swing.BorderFactory;
import javax.swing.JCheckBox;
import javax.swing.JComboBox;
import javax.swing.JInternalFrame;
import javax.swing.JPanel;
import javax.swing.JScrollPane;
import javax.swing.JTextArea;
import javax.swing.JTextField;

import static fme.CHPagina.*;

// Ano de referência e enquadramento no Aviso de Abertura
public class Frame_Params extends JInternalFrame implements Pagina_Base
{
	private static final long serialVersionUID = 1L;
	CHPrint print_handler;
	private JPanel jContentPane = null;

	private JPanel jPanel_Enquadramento = null;
	private JTextField jTextField_AnoCand = null;
	private JCheckBox jCheckBox_EnqEstrategias_Sim = null;
	private JCheckBox jCheckBox_EnqEstrategias_Nao = null;
	public JCheckBox jCheckBox_EnqEstrategias_Clear = new JCheckBox();
	private JComboBox jComboBox_Estrategia = null;

	private JPanel jPanel_Fundam = null;
	private JScrollPane jScrollPane_Fundam = null;
	private JTextArea jTextArea_Fundam = null;

	String tag = "";

	public Frame_Params() {
		super();
		initialize();
	}

	public Dimension getSize() {
		// The first panel runs from 50 to 165, the second starts at 175 (165+10) and runs 414 to
		// 589, inside the 600 reported here.
		return new Dimension(660, 600);
	}

	public void set_params(String _tag, HashMap params) {
		tag = _tag;
	}

	private void initialize() {
		this.setSize(670, 1000);
		this.setContentPane(getJContentPane());
		this.setResizable(false);
		this.setBorder(null);
		this.getContentPane().setLayout(null);
		this.setDebugGraphicsOptions(0);
		this.setMaximumSize(new Dimension(Integer.MAX_VALUE, Integer.MAX_VALUE));
	}

	private JPanel getJContentPane() {
		if (jContentPane == null) {
			jContentPane = topo("   PARÂMETROS DA CANDIDATURA");
			jContentPane.setBorder(BorderFactory.createEmptyBorder(0, 0, 0, 0));
			jContentPane.add(getJPanel_Enquadramento(), null);
			jContentPane.add(getJPanel_Fundam(), null);
		}
		return jContentPane;
	}

	private JPanel getJPanel_Enquadramento() {
		if (jPanel_Enquadramento == null) {
			jPanel_Enquadramento = painel(50, 640, 115);
			rotulo(jPanel_Enquadramento, "Enquadramento no Aviso de Abertura", true, 12, 10, 600, 18);
			rotulo(jPanel_Enquadramento, "Ano de Referência", false, 15, 35, 120, 18);
			rotulo(jPanel_Enquadramento, "Enquadramento em Estratégias de Eficiência Colectiva", false, 15, 60, 400, 18);
			rotulo(jPanel_Enquadramento, "Qual?", false, 15, 85, 50, 18);
			jPanel_Enquadramento.add(getJTextField_AnoCand(), null);
			opcoes(jPanel_Enquadramento, getJCheckBox_EnqEstrategias_Sim(), getJCheckBox_EnqEstrategias_Nao(), jCheckBox_EnqEstrategias_Clear);
			jPanel_Enquadramento.add(getJComboBox_Estrategia(), null);
		}
		return jPanel_Enquadramento;
	}

	public JTextField getJTextField_AnoCand() {
		if (jTextField_AnoCand == null) jTextField_AnoCand = campo(140, 35, 50, JTextField.CENTER);
		return jTextField_AnoCand;
	}

	public JCheckBox getJCheckBox_EnqEstrategias_Sim() {
		// Sim and Não sit at x 430 and 490, clear of the 400 wide label on the same row that ends
		// at 415.
		if (jCheckBox_EnqEstrategias_Sim == null) jCheckBox_EnqEstrategias_Sim = caixa("Sim", 430, 60, 55);
		return jCheckBox_EnqEstrategias_Sim;
	}

	public JCheckBox getJCheckBox_EnqEstrategias_Nao() {
		if (jCheckBox_EnqEstrategias_Nao == null) jCheckBox_EnqEstrategias_Nao = caixa("Não", 490, 60, 55);
		return jCheckBox_EnqEstrategias_Nao;
	}

	public JComboBox getJComboBox_Estrategia() {
		if (jComboBox_Estrategia == null) {
			// Created with no items and placed at x 70 so its right edge, 70+555, lines up at 625
			// with the other fields.
			jComboBox_Estrategia = new JComboBox();
			jComboBox_Estrategia.setBounds(new Rectangle(70, 85, 555, 20));
			jComboBox_Estrategia.setFont(fmeFrame.letra);
		}
		return jComboBox_Estrategia;
	}

	private JPanel getJPanel_Fundam() {
		if (jPanel_Fundam == null) {
			jPanel_Fundam = painel(175, 640, 414);
			rotulo(jPanel_Fundam, "Fundamentação do enquadramento no Aviso de Abertura", true, 12, 10, 616, 18);
			jPanel_Fundam.add(getJScrollPane_Fundam(), null);
		}
		return jPanel_Fundam;
	}

	private JScrollPane getJScrollPane_Fundam() {
		// The text area is made first, as an argument, and handed straight to rolo with true as
		// the last argument, unlike the tables, which pass null and false and are attached later
		// with setViewportView.
		if (jScrollPane_Fundam == null) jScrollPane_Fundam = rolo(getJTextArea_Fundam(), 15, 35, 609, 362, true);
		return jScrollPane_Fundam;
	}

	public JTextArea getJTextArea_Fundam() {
		if (jTextArea_Fundam == null) jTextArea_Fundam = area();
		return jTextArea_Fundam;
	}

	public void print_page() {
		String caption = fmeFrame.Paginas.getCaption(tag);
		print_handler = new CHPrint(this);
		print_handler.start();
		// Scales to the justification panel: (int)(640*1.05) = 672.
		print_handler.scaleToWidth((int) (jPanel_Fundam.getWidth() * 1.05));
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
		CBData.Params.Clear();
	}

	public CHValid_Grp validar_pg() {
		CHValid_Grp grp = new CHValid_Grp(fmeFrame.Paginas.getCaption(tag));
		// validar_1 and validar_2 are both run on the same record and added in that order.
		grp.add_grp(CBData.Params.validar_1(null));
		grp.add_grp(CBData.Params.validar_2(null));
		return grp;
	}
}
