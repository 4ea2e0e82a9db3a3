/*
 * Builds the first project data page: four text fields for the person responsible, a Sim/Não
 * question on international networks, and a CAE table with add, insert and delete buttons bound to
 * CBData.ProjCae. All components are built by the constructor through lazy getters. print_page
 * creates the handler that print delegates to, and clear_page and validar_pg act on
 * CBData.Responsavel and CBData.ProjCae only.
 */
package fme;

import java.awt.Dimension;
import java.awt.Graphics;
import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;
import java.awt.print.PageFormat;
import java.util.HashMap;

import javax.swing.BorderFactory;
import javax.swing.JCheckBox;
import javax.swing.JInternalFrame;
import javax.swing.JLabel;
import javax.swing.JPanel;
import javax.swing.JScrollPane;
import javax.swing.JTable;
import javax.swing.JTextField;

import static fme.CHPagina.*;

// Responsável pelo Projecto, Redes Internacionais de I&D e actividades (CAE) do projecto
public class Frame_Proj_1 extends JInternalFrame implements Pagina_Base
{
	private static final long serialVersionUID = 1L;
	CHPrint print_handler;
	private JPanel jContentPane = null;

	private JPanel jPanel_Responsavel = null;
	private JTextField jTextField_Nome = null;
	private JTextField jTextField_Funcao = null;
	private JTextField jTextField_Telemovel = null;
	private JTextField jTextField_Email = null;

	private JPanel jPanel_RPIID = null;
	/**
	 * Public, as is jLabel_CAE, so other classes can change the question or table heading text.
	 */
	public JLabel jLabel_RPIID = null;
	private JCheckBox jCheckBox_RPIID_Sim = null;
	private JCheckBox jCheckBox_RPIID_Nao = null;
	public JCheckBox jCheckBox_RPIID_Clear = new JCheckBox();

	private JPanel jPanel_CAE = null;
	public JLabel jLabel_CAE = null;
	private JScrollPane jScrollPane_CAE = null;
	private JTable_Tip jTable_CAE = null;

	String tag = "";

	public Frame_Proj_1() {
		super();
		initialize();
	}

	public Dimension getSize() {
		// Panels start at 50, 175 and 240, each after the previous one's height plus 10; the last
		// ends at 415, and a 10 pixel margin gives 425.
		return new Dimension(660, 425);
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
			jContentPane = topo("   DADOS DO PROJECTO");
			jContentPane.setBorder(BorderFactory.createEmptyBorder(0, 0, 0, 0));
			jContentPane.add(getJPanel_Responsavel(), null);
			jContentPane.add(getJPanel_RPIID(), null);
			jContentPane.add(getJPanel_CAE(), null);
		}
		return jContentPane;
	}

	private JPanel getJPanel_Responsavel() {
		if (jPanel_Responsavel == null) {
			jPanel_Responsavel = painel(50, 640, 115);
			rotulo(jPanel_Responsavel, "Responsável pelo Projecto", true, 12, 10, 400, 18);
			rotulo(jPanel_Responsavel, "Nome", false, 15, 35, 120, 18);
			rotulo(jPanel_Responsavel, "Função no promotor", false, 15, 60, 120, 18);
			rotulo(jPanel_Responsavel, "Telemóvel", false, 15, 85, 120, 18);
			rotulo(jPanel_Responsavel, "E-mail", false, 310, 85, 50, 18);
			jPanel_Responsavel.add(getJTextField_Nome(), null);
			jPanel_Responsavel.add(getJTextField_Funcao(), null);
			jPanel_Responsavel.add(getJTextField_Telemovel(), null);
			jPanel_Responsavel.add(getJTextField_Email(), null);
		}
		return jPanel_Responsavel;
	}

	public JTextField getJTextField_Nome() {
		// Leading alignment for text entry; the right edges of these fields line up at 625
		// (140+485 and 365+260).
		if (jTextField_Nome == null) jTextField_Nome = campo(140, 35, 485, JTextField.LEADING);
		return jTextField_Nome;
	}

	public JTextField getJTextField_Funcao() {
		if (jTextField_Funcao == null) jTextField_Funcao = campo(140, 60, 485, JTextField.LEADING);
		return jTextField_Funcao;
	}

	public JTextField getJTextField_Telemovel() {
		if (jTextField_Telemovel == null) jTextField_Telemovel = campo(140, 85, 150, JTextField.LEADING);
		return jTextField_Telemovel;
	}

	public JTextField getJTextField_Email() {
		if (jTextField_Email == null) jTextField_Email = campo(365, 85, 260, JTextField.LEADING);
		return jTextField_Email;
	}

	private JPanel getJPanel_RPIID() {
		if (jPanel_RPIID == null) {
			jPanel_RPIID = painel(175, 640, 55);
			// HTML lets the long question wrap inside the 490x45 label beside the Sim/Não boxes at
			// x 510 and 570.
			jLabel_RPIID = rotulo(jPanel_RPIID, "<html>Inserção em Redes e Programas Internacionais de I&D: o promotor participa em redes ou programas internacionais de I&D?</html>", true, 12, 5, 490, 45);
			opcoes(jPanel_RPIID, getJCheckBox_RPIID_Sim(), getJCheckBox_RPIID_Nao(), jCheckBox_RPIID_Clear);
		}
		return jPanel_RPIID;
	}

	public JCheckBox getJCheckBox_RPIID_Sim() {
		if (jCheckBox_RPIID_Sim == null) jCheckBox_RPIID_Sim = caixa("Sim", 510, 18, 55);
		return jCheckBox_RPIID_Sim;
	}

	public JCheckBox getJCheckBox_RPIID_Nao() {
		if (jCheckBox_RPIID_Nao == null) jCheckBox_RPIID_Nao = caixa("Não", 570, 18, 55);
		return jCheckBox_RPIID_Nao;
	}

	private JPanel getJPanel_CAE() {
		if (jPanel_CAE == null) {
			jPanel_CAE = painel(240, 640, 175);
			jLabel_CAE = rotulo(jPanel_CAE, "Actividade(s) do projecto (CAE Rev.3)", true, 12, 10, 480, 18);
			botao(jPanel_CAE, fmeFrame.novaLinha, "Nova Linha", 517, 10).addActionListener(new ActionListener() {
				// These buttons act on the shared CBData.ProjCae directly, unlike the per-page
				// tables used on Frame_IdProm_3's co-promotor tabs.
				public void actionPerformed(ActionEvent e) { CBData.ProjCae.on_add_row(); } });
			botao(jPanel_CAE, fmeFrame.inserirLinha, "Inserir Linha", 557, 10).addActionListener(new ActionListener() {
				public void actionPerformed(ActionEvent e) { CBData.ProjCae.on_ins_row(); } });
			botao(jPanel_CAE, fmeFrame.apagarLinha, "Apagar Linha", 597, 10).addActionListener(new ActionListener() {
				public void actionPerformed(ActionEvent e) { CBData.ProjCae.on_del_row(); } });
			jPanel_CAE.add(getJScrollPane_CAE(), null);
		}
		return jPanel_CAE;
	}

	public JScrollPane getJScrollPane_CAE() {
		if (jScrollPane_CAE == null) {
			jScrollPane_CAE = rolo(null, 15, 40, 610, 120, false);
			// The vertical scroll bar appears only when the rows exceed the 120 pixel viewport.
			jScrollPane_CAE.setVerticalScrollBarPolicy(JScrollPane.VERTICAL_SCROLLBAR_AS_NEEDED);
			// The field is set before getJTable_CAE runs, so tabela receives this pane rather than
			// null.
			jScrollPane_CAE.setViewportView(getJTable_CAE());
		}
		return jScrollPane_CAE;
	}

	public JTable getJTable_CAE() {
		if (jTable_CAE == null) jTable_CAE = tabela(jScrollPane_CAE);
		return jTable_CAE;
	}

	public void print_page() {
		String caption = fmeFrame.Paginas.getCaption(tag);
		print_handler = new CHPrint(this);
		print_handler.start();
		// Scales to the CAE panel: (int)(640*1.05) = 672.
		print_handler.scaleToWidth((int) (jPanel_CAE.getWidth() * 1.05));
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
		CBData.Responsavel.Clear();
		CBData.ProjCae.Clear();
	}

	public CHValid_Grp validar_pg() {
		CHValid_Grp grp = new CHValid_Grp(fmeFrame.Paginas.getCaption(tag));
		// Both validations run on the same Responsavel record, followed by the CAE table, in that
		// order.
		grp.add_grp(CBData.Responsavel.validar_1(null));
		grp.add_grp(CBData.Responsavel.validar_2(null));
		grp.add_grp(CBData.ProjCae.validar(null));
		return grp;
	}
}
