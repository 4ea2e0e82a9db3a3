package fme;

import java.awt.Color;
import java.awt.Dimension;
import java.awt.Graphics;
import java.awt.Insets;
import java.awt.Rectangle;
import java.awt.print.PageFormat;
import java.util.HashMap;

import javax.swing.BorderFactory;
import javax.swing.ButtonGroup;
import javax.swing.JCheckBox;
import javax.swing.JComboBox;
import javax.swing.JInternalFrame;
import javax.swing.JLabel;
import javax.swing.JPanel;
import javax.swing.JScrollPane;
import javax.swing.JTextArea;
import javax.swing.JTextField;

// Ano de referência e enquadramento no Aviso de Abertura
public class Frame_Params extends JInternalFrame implements Pagina_Base
{
	private static final long serialVersionUID = 1L;
	CHPrint print_handler;
	private JPanel jContentPane = null;
	private JLabel jLabel_P01 = null;
	private JLabel jLabel_QREN = null;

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
			jLabel_QREN = new JLabel();
			jLabel_QREN.setIcon(fmeFrame.logoPagina);
			jLabel_QREN.setBounds(new Rectangle(578, 5, 76, 35));
			jLabel_P01 = new JLabel();
			jLabel_P01.setBounds(new Rectangle(15, 10, 555, 30));
			jLabel_P01.setText("   PARÂMETROS DA CANDIDATURA");
			jLabel_P01.setFont(fmeFrame.letra_titulo);
			jLabel_P01.setBorder(BorderFactory.createEtchedBorder());
			jContentPane = new JPanel();
			jContentPane.setLayout(null);
			jContentPane.setBorder(BorderFactory.createEmptyBorder(0, 0, 0, 0));
			jContentPane.add(jLabel_P01, null);
			jContentPane.add(jLabel_QREN, null);
			jContentPane.add(getJPanel_Enquadramento(), null);
			jContentPane.add(getJPanel_Fundam(), null);
		}
		return jContentPane;
	}

	private JLabel rotulo(JPanel p, String s, boolean bold, int x, int y, int w) {
		JLabel l = new JLabel(s);
		l.setBounds(new Rectangle(x, y, w, 18));
		l.setFont(bold ? fmeFrame.letra_bold : fmeFrame.letra);
		p.add(l, null);
		return l;
	}

	private JCheckBox caixa(String s, int x) {
		JCheckBox c = new JCheckBox(s);
		c.setBounds(new Rectangle(x, 60, 55, 18));
		c.setFont(fmeFrame.letra);
		return c;
	}

	private JPanel getJPanel_Enquadramento() {
		if (jPanel_Enquadramento == null) {
			jPanel_Enquadramento = new JPanel();
			jPanel_Enquadramento.setLayout(null);
			jPanel_Enquadramento.setBounds(new Rectangle(15, 50, 640, 115));
			jPanel_Enquadramento.setBorder(BorderFactory.createEtchedBorder());
			rotulo(jPanel_Enquadramento, "Enquadramento no Aviso de Abertura", true, 12, 10, 600);
			rotulo(jPanel_Enquadramento, "Ano de Referência", false, 15, 35, 120);
			rotulo(jPanel_Enquadramento, "Enquadramento em Estratégias de Eficiência Colectiva", false, 15, 60, 400);
			rotulo(jPanel_Enquadramento, "Qual?", false, 15, 85, 50);
			jPanel_Enquadramento.add(getJTextField_AnoCand(), null);
			jPanel_Enquadramento.add(getJCheckBox_EnqEstrategias_Sim(), null);
			jPanel_Enquadramento.add(getJCheckBox_EnqEstrategias_Nao(), null);
			jPanel_Enquadramento.add(getJComboBox_Estrategia(), null);
			ButtonGroup g = new ButtonGroup();
			g.add(jCheckBox_EnqEstrategias_Sim);
			g.add(jCheckBox_EnqEstrategias_Nao);
			g.add(jCheckBox_EnqEstrategias_Clear);
		}
		return jPanel_Enquadramento;
	}

	public JTextField getJTextField_AnoCand() {
		if (jTextField_AnoCand == null) {
			jTextField_AnoCand = new JTextField();
			jTextField_AnoCand.setBounds(new Rectangle(140, 35, 50, 18));
			jTextField_AnoCand.setFont(fmeFrame.letra);
			jTextField_AnoCand.setHorizontalAlignment(JTextField.CENTER);
			jTextField_AnoCand.setBorder(BorderFactory.createLineBorder(Color.black));
		}
		return jTextField_AnoCand;
	}

	public JCheckBox getJCheckBox_EnqEstrategias_Sim() {
		if (jCheckBox_EnqEstrategias_Sim == null) jCheckBox_EnqEstrategias_Sim = caixa("Sim", 430);
		return jCheckBox_EnqEstrategias_Sim;
	}

	public JCheckBox getJCheckBox_EnqEstrategias_Nao() {
		if (jCheckBox_EnqEstrategias_Nao == null) jCheckBox_EnqEstrategias_Nao = caixa("Não", 490);
		return jCheckBox_EnqEstrategias_Nao;
	}

	public JComboBox getJComboBox_Estrategia() {
		if (jComboBox_Estrategia == null) {
			jComboBox_Estrategia = new JComboBox();
			jComboBox_Estrategia.setBounds(new Rectangle(70, 85, 555, 20));
			jComboBox_Estrategia.setFont(fmeFrame.letra);
		}
		return jComboBox_Estrategia;
	}

	private JPanel getJPanel_Fundam() {
		if (jPanel_Fundam == null) {
			jPanel_Fundam = new JPanel();
			jPanel_Fundam.setLayout(null);
			jPanel_Fundam.setBounds(new Rectangle(15, 175, 640, 414));
			jPanel_Fundam.setBorder(BorderFactory.createEtchedBorder());
			rotulo(jPanel_Fundam, "Fundamentação do enquadramento no Aviso de Abertura", true, 12, 10, 616);
			jPanel_Fundam.add(getJScrollPane_Fundam(), null);
		}
		return jPanel_Fundam;
	}

	private JScrollPane getJScrollPane_Fundam() {
		if (jScrollPane_Fundam == null) {
			jScrollPane_Fundam = new JScrollPane();
			jScrollPane_Fundam.setBounds(new Rectangle(15, 35, 609, 362));
			jScrollPane_Fundam.setVerticalScrollBarPolicy(JScrollPane.VERTICAL_SCROLLBAR_ALWAYS);
			jScrollPane_Fundam.setBorder(BorderFactory.createLineBorder(Color.black));
			jScrollPane_Fundam.setViewportView(getJTextArea_Fundam());
		}
		return jScrollPane_Fundam;
	}

	public JTextArea getJTextArea_Fundam() {
		if (jTextArea_Fundam == null) {
			jTextArea_Fundam = new JTextArea();
			jTextArea_Fundam.setFont(fmeFrame.letra);
			jTextArea_Fundam.setLineWrap(true);
			jTextArea_Fundam.setWrapStyleWord(true);
			jTextArea_Fundam.setMargin(new Insets(5, 5, 5, 5));
		}
		return jTextArea_Fundam;
	}

	public void print_page() {
		String caption = fmeFrame.Paginas.getCaption(tag);
		print_handler = new CHPrint(this);
		print_handler.start();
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
		grp.add_grp(CBData.Params.validar_1(null));
		grp.add_grp(CBData.Params.validar_2(null));
		return grp;
	}
}
