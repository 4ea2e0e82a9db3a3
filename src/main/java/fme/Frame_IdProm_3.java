/*
 * Builds the continued promoter identification page as a fixed-layout Swing form. The form is a
 * stack of bordered panels with Sim/Não check boxes, size fields, three tables and a Simular
 * button, each created lazily by its getter and placed with the CHPagina helpers. The constructor
 * builds the whole tree at once through initialize and getJContentPane, so every getter has
 * already made its component before any other method runs. The same class also serves as each
 * co-promotor tab, where tirar_titulo removes the heading and set_params stores the tag that
 * printing and validation use to look up the page caption. Clearing and validation act on the
 * shared CBData records, while simular looks up the dimension record tied to this particular
 * frame.
 */
package fme;

import java.awt.Color;
import java.awt.Component;
import java.awt.Dimension;
import java.awt.Graphics;
import java.awt.Rectangle;
import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;
import java.awt.print.PageFormat;
import java.util.HashMap;

import javax.swing.BorderFactory;
import javax.swing.JButton;
import javax.swing.JCheckBox;
import javax.swing.JEditorPane;
import javax.swing.JInternalFrame;
import javax.swing.JLabel;
import javax.swing.JOptionPane;
import javax.swing.JPanel;
import javax.swing.JScrollPane;
import javax.swing.JTable;
import javax.swing.JTextField;

import static fme.CHPagina.*;

// Identificação (cont.) do promotor; também cada separador de Frame_IdProm_3_N (co-promotores)
public class Frame_IdProm_3 extends JInternalFrame implements Pagina_Base
{
	private static final long serialVersionUID = 1L;
	CHPrint print_handler;
	private JPanel jContentPane = null;

	private JPanel jPanel_Recom = null;
	private JCheckBox jCheckBox_RecomSim = null;
	private JCheckBox jCheckBox_RecomNao = null;
	/**
	 * Created with the field rather than lazily like the Sim/Não boxes, then handed to opcoes as
	 * the last box after the pair; it is public so code outside this class can reach it, and the
	 * other ...Clear fields follow the same pattern.
	 */
	public JCheckBox jCheckBox_RecomClear = new JCheckBox();

	private JPanel jPanel_Dimensao = null;
	private JCheckBox jCheckBox_Micro = null;
	private JCheckBox jCheckBox_Pequena = null;
	private JCheckBox jCheckBox_Media = null;
	private JCheckBox jCheckBox_NaoPME = null;
	public JCheckBox jCheckBox_DimensaoClear = new JCheckBox();
	private JTextField jTextField_nUTAs_pme = null;
	private JTextField jTextField_VolNeg_pme = null;
	private JTextField jTextField_Activo_pme = null;

	private JPanel jPanel_Socios = null;
	private JScrollPane jScrollPane_Socios = null;
	private JTable_Tip jTable_Socios = null;
	private JCheckBox jCheckBox_sociosSim = null;
	private JCheckBox jCheckBox_sociosNao = null;
	public JCheckBox jCheckBox_sociosClear = new JCheckBox();

	private JPanel jPanel_Part = null;
	private JScrollPane jScrollPane_Part = null;
	private JTable_Tip jTable_Part = null;
	private JCheckBox jCheckBox_partSim = null;
	private JCheckBox jCheckBox_partNao = null;
	public JCheckBox jCheckBox_partClear = new JCheckBox();
	/**
	 * Public so other classes can set its text; it stays null until getJPanel_Part builds it,
	 * which the constructor does, so clear_page can rely on it existing.
	 */
	public JLabel jLabel_aviso_pme2 = null;

	private JPanel jPanel_AutoFin = null;
	private JTextField jTextField_CapProprio = null;
	private JTextField jTextField_ActivoTotal = null;

	private JPanel jPanel_NivQual = null;
	private JScrollPane jScrollPane_NivQual = null;
	private JTable_Tip jTable_NivQual = null;

	private JPanel jPanel_ParamProj = null;
	private JCheckBox jCheckBox_Sim_1 = null;
	private JCheckBox jCheckBox_Nao_1 = null;
	public JCheckBox jCheckBox_1Clear = new JCheckBox();

	/**
	 * The row buttons of the Sócios and Participações panels call these per-page tables instead of
	 * shared CBData ones, so each tab edits its own rows; they are not assigned in this class and
	 * must be set before those buttons are pressed.
	 */
	public CBTabela_Socios CBData_Socios;
	public CBTabela_Part CBData_Part;
	public CBTabela_NivQual CBData_NivQual;
	/**
	 * Page key stored by set_params; print_page and validar_pg pass it to
	 * fmeFrame.Paginas.getCaption, and it stays the empty string until set_params runs.
	 */
	String tag = "";

	public Frame_IdProm_3() {
		super();
		initialize();
	}

	/**
	 * Reports a fixed size instead of the 670x1100 set in initialize: the last panel starts at 965
	 * and is 50 high, ending at 1015, and a 10 pixel margin gives 1025.
	 */
	public Dimension getSize() {
		return new Dimension(660, 1025);
	}

	// separador de co-promotor: sem título, painéis sobem para o seu lugar
	public void tirar_titulo() {
		// Indices 0 and 1 are the components topo put in the pane, because getJContentPane adds
		// the seven panels only after topo returns; hiding them removes the heading.
		Component[] c = jContentPane.getComponents();
		c[0].setVisible(false);
		c[1].setVisible(false);
		// Every component, hidden ones included, moves up 40 pixels, so the panel at 50 moves to
		// 10; a second call would shift everything by a further 40.
		for (int i = 0; i < c.length; i++) c[i].setLocation(c[i].getX(), c[i].getY() - 40);
	}

	/**
	 * Only the tag is kept; the params map is ignored.
	 */
	public void set_params(String _tag, HashMap params) {
		tag = _tag;
	}

	private void initialize() {
		this.setSize(670, 1100);
		this.setContentPane(getJContentPane());
		this.setResizable(false);
		this.setBorder(null);
		// The null layout means each panel keeps the absolute bounds it was given, so the offsets
		// in the panel getters decide the whole layout.
		this.getContentPane().setLayout(null);
		this.setDebugGraphicsOptions(0);
		this.setMaximumSize(new Dimension(Integer.MAX_VALUE, Integer.MAX_VALUE));
	}

	private JPanel getJContentPane() {
		if (jContentPane == null) {
			jContentPane = topo("   PROMOTOR (Identificação (cont.))");
			jContentPane.setBorder(BorderFactory.createEmptyBorder(0, 0, 0, 0));
			// Panels are added top to bottom after topo's components, which is the order
			// tirar_titulo depends on.
			jContentPane.add(getJPanel_Recom(), null);
			jContentPane.add(getJPanel_Dimensao(), null);
			jContentPane.add(getJPanel_Socios(), null);
			jContentPane.add(getJPanel_Part(), null);
			jContentPane.add(getJPanel_AutoFin(), null);
			jContentPane.add(getJPanel_NivQual(), null);
			jContentPane.add(getJPanel_ParamProj(), null);
		}
		return jContentPane;
	}

	private JPanel getJPanel_Recom() {
		if (jPanel_Recom == null) {
			// Each panel's first painel argument is the previous one's first plus its height plus
			// 10: 50+55+10 = 115 for Dimensão, 115+90+10 = 215 for Sócios, and so on down to 965;
			// resizing one panel means shifting every later one.
			jPanel_Recom = painel(50, 640, 55);
			// HTML lets the long question wrap inside the 490x45 label, clear of the Sim/Não boxes
			// at x 510 and 570.
			rotulo(jPanel_Recom, "<html>Cumpre os critérios de PME definidos na Recomendação 2003/361/CE da Comissão, de 6 de Maio de 2003?</html>", true, 12, 5, 490, 45);
			opcoes(jPanel_Recom, getJCheckBox_RecomSim(), getJCheckBox_RecomNao(), jCheckBox_RecomClear);
		}
		return jPanel_Recom;
	}

	public JCheckBox getJCheckBox_RecomSim() {
		if (jCheckBox_RecomSim == null) jCheckBox_RecomSim = caixa("Sim", 510, 18, 55);
		return jCheckBox_RecomSim;
	}

	public JCheckBox getJCheckBox_RecomNao() {
		if (jCheckBox_RecomNao == null) jCheckBox_RecomNao = caixa("Não", 570, 18, 55);
		return jCheckBox_RecomNao;
	}

	private JPanel getJPanel_Dimensao() {
		if (jPanel_Dimensao == null) {
			jPanel_Dimensao = painel(115, 640, 90);
			rotulo(jPanel_Dimensao, "Aferição do escalão dimensional", true, 12, 10, 400, 18);
			// Built inline rather than with botao, so it carries text and its own tooltip, and
			// each press runs simular.
			JButton b = new JButton("Simular");
			b.setBounds(new Rectangle(525, 10, 100, 22));
			b.setFont(fmeFrame.letra);
			b.setToolTipText("Simular a dimensão a partir dos dados preenchidos");
			b.addActionListener(new ActionListener() {
				public void actionPerformed(ActionEvent e) { simular(); } });
			jPanel_Dimensao.add(b, null);
			// The four size boxes and jCheckBox_DimensaoClear go to opcoes together, as the
			// two-choice panels do with their pair.
			opcoes(jPanel_Dimensao, getJCheckBox_Micro(), getJCheckBox_Pequena(), getJCheckBox_Media(), getJCheckBox_NaoPME(), jCheckBox_DimensaoClear);
			rotulo(jPanel_Dimensao, "Nº UTAs", false, 15, 60, 60, 18);
			rotulo(jPanel_Dimensao, "Volume de negócios", false, 180, 60, 115, 18);
			rotulo(jPanel_Dimensao, "Activo", false, 445, 60, 50, 18);
			jPanel_Dimensao.add(getJTextField_nUTAs_pme(), null);
			jPanel_Dimensao.add(getJTextField_VolNeg_pme(), null);
			jPanel_Dimensao.add(getJTextField_Activo_pme(), null);
		}
		return jPanel_Dimensao;
	}

	public JCheckBox getJCheckBox_Micro() {
		if (jCheckBox_Micro == null) jCheckBox_Micro = caixa("Micro", 15, 35, 90);
		return jCheckBox_Micro;
	}

	public JCheckBox getJCheckBox_Pequena() {
		if (jCheckBox_Pequena == null) jCheckBox_Pequena = caixa("Pequena", 115, 35, 90);
		return jCheckBox_Pequena;
	}

	public JCheckBox getJCheckBox_Media() {
		if (jCheckBox_Media == null) jCheckBox_Media = caixa("Média", 215, 35, 90);
		return jCheckBox_Media;
	}

	public JCheckBox getJCheckBox_NaoPME() {
		if (jCheckBox_NaoPME == null) jCheckBox_NaoPME = caixa("Não PME", 315, 35, 100);
		return jCheckBox_NaoPME;
	}

	public JTextField getJTextField_nUTAs_pme() {
		if (jTextField_nUTAs_pme == null) jTextField_nUTAs_pme = campo(75, 60, 80, JTextField.RIGHT);
		return jTextField_nUTAs_pme;
	}

	public JTextField getJTextField_VolNeg_pme() {
		if (jTextField_VolNeg_pme == null) jTextField_VolNeg_pme = campo(300, 60, 120, JTextField.RIGHT);
		return jTextField_VolNeg_pme;
	}

	public JTextField getJTextField_Activo_pme() {
		if (jTextField_Activo_pme == null) jTextField_Activo_pme = campo(495, 60, 130, JTextField.RIGHT);
		return jTextField_Activo_pme;
	}

	private JPanel getJPanel_Socios() {
		if (jPanel_Socios == null) {
			jPanel_Socios = painel(215, 640, 185);
			rotulo(jPanel_Socios, "Sócios", true, 12, 10, 400, 18);
			botao(jPanel_Socios, fmeFrame.novaLinha, "Nova Linha", 517, 10).addActionListener(new ActionListener() {
				public void actionPerformed(ActionEvent e) { CBData_Socios.on_add_row(); } });
			botao(jPanel_Socios, fmeFrame.inserirLinha, "Inserir Linha", 557, 10).addActionListener(new ActionListener() {
				public void actionPerformed(ActionEvent e) { CBData_Socios.on_ins_row(); } });
			botao(jPanel_Socios, fmeFrame.apagarLinha, "Apagar Linha", 597, 10).addActionListener(new ActionListener() {
				public void actionPerformed(ActionEvent e) { CBData_Socios.on_del_row(); } });
			jPanel_Socios.add(getJScrollPane_Socios(), null);
			rotulo(jPanel_Socios, "Os sócios indicados têm outros sócios ou participações ?", false, 15, 160, 480, 18);
			opcoes(jPanel_Socios, getJCheckBox_sociosSim(), getJCheckBox_sociosNao(), jCheckBox_sociosClear);
		}
		return jPanel_Socios;
	}

	public JScrollPane getJScrollPane_Socios() {
		if (jScrollPane_Socios == null) {
			// rolo gets null here because the table is attached afterwards through
			// setViewportView.
			jScrollPane_Socios = rolo(null, 15, 40, 610, 110, false);
			// The scroll pane field is assigned before getJTable_Socios runs, so tabela receives
			// this pane; calling getJTable_Socios first would hand it null.
			jScrollPane_Socios.setViewportView(getJTable_Socios());
		}
		return jScrollPane_Socios;
	}

	public JTable getJTable_Socios() {
		if (jTable_Socios == null) jTable_Socios = tabela(jScrollPane_Socios);
		return jTable_Socios;
	}

	public JCheckBox getJCheckBox_sociosSim() {
		if (jCheckBox_sociosSim == null) jCheckBox_sociosSim = caixa("Sim", 510, 160, 55);
		return jCheckBox_sociosSim;
	}

	public JCheckBox getJCheckBox_sociosNao() {
		if (jCheckBox_sociosNao == null) jCheckBox_sociosNao = caixa("Não", 570, 160, 55);
		return jCheckBox_sociosNao;
	}

	private JPanel getJPanel_Part() {
		if (jPanel_Part == null) {
			jPanel_Part = painel(410, 640, 215);
			rotulo(jPanel_Part, "Participações", true, 12, 10, 400, 18);
			botao(jPanel_Part, fmeFrame.novaLinha, "Nova Linha", 517, 10).addActionListener(new ActionListener() {
				public void actionPerformed(ActionEvent e) { CBData_Part.on_add_row(); } });
			botao(jPanel_Part, fmeFrame.inserirLinha, "Inserir Linha", 557, 10).addActionListener(new ActionListener() {
				public void actionPerformed(ActionEvent e) { CBData_Part.on_ins_row(); } });
			botao(jPanel_Part, fmeFrame.apagarLinha, "Apagar Linha", 597, 10).addActionListener(new ActionListener() {
				public void actionPerformed(ActionEvent e) { CBData_Part.on_del_row(); } });
			jPanel_Part.add(getJScrollPane_Part(), null);
			rotulo(jPanel_Part, "As participadas indicadas têm outros sócios ou participações ?", false, 15, 160, 480, 18);
			opcoes(jPanel_Part, getJCheckBox_partSim(), getJCheckBox_partNao(), jCheckBox_partClear);
			// Empty 28 pixel high label under the Sim/Não row at y 160; only its red colour is
			// fixed here, its text comes through the public field.
			jLabel_aviso_pme2 = rotulo(jPanel_Part, "", false, 15, 182, 610, 28);
			jLabel_aviso_pme2.setForeground(Color.red);
		}
		return jPanel_Part;
	}

	public JScrollPane getJScrollPane_Part() {
		if (jScrollPane_Part == null) {
			jScrollPane_Part = rolo(null, 15, 40, 610, 110, false);
			// Same order rule as for Sócios: jScrollPane_Part is set before tabela reads it.
			jScrollPane_Part.setViewportView(getJTable_Part());
		}
		return jScrollPane_Part;
	}

	public JTable getJTable_Part() {
		if (jTable_Part == null) jTable_Part = tabela(jScrollPane_Part);
		return jTable_Part;
	}

	public JCheckBox getJCheckBox_partSim() {
		if (jCheckBox_partSim == null) jCheckBox_partSim = caixa("Sim", 510, 160, 55);
		return jCheckBox_partSim;
	}

	public JCheckBox getJCheckBox_partNao() {
		if (jCheckBox_partNao == null) jCheckBox_partNao = caixa("Não", 570, 160, 55);
		return jCheckBox_partNao;
	}

	private JPanel getJPanel_AutoFin() {
		if (jPanel_AutoFin == null) {
			jPanel_AutoFin = painel(635, 640, 65);
			rotulo(jPanel_AutoFin, "Autonomia financeira", true, 12, 10, 400, 18);
			rotulo(jPanel_AutoFin, "Capitais próprios", false, 15, 35, 110, 18);
			rotulo(jPanel_AutoFin, "Activo total", false, 300, 35, 80, 18);
			jPanel_AutoFin.add(getJTextField_CapProprio(), null);
			jPanel_AutoFin.add(getJTextField_ActivoTotal(), null);
		}
		return jPanel_AutoFin;
	}

	public JTextField getJTextField_CapProprio() {
		if (jTextField_CapProprio == null) jTextField_CapProprio = campo(130, 35, 130, JTextField.RIGHT);
		return jTextField_CapProprio;
	}

	public JTextField getJTextField_ActivoTotal() {
		if (jTextField_ActivoTotal == null) jTextField_ActivoTotal = campo(385, 35, 130, JTextField.RIGHT);
		return jTextField_ActivoTotal;
	}

	private JPanel getJPanel_NivQual() {
		if (jPanel_NivQual == null) {
			jPanel_NivQual = painel(710, 640, 245);
			rotulo(jPanel_NivQual, "Nível de qualificação dos trabalhadores", true, 12, 10, 400, 18);
			jPanel_NivQual.add(getJScrollPane_NivQual(), null);
		}
		return jPanel_NivQual;
	}

	public JScrollPane getJScrollPane_NivQual() {
		if (jScrollPane_NivQual == null) {
			jScrollPane_NivQual = rolo(null, 15, 35, 610, 195, false);
			// The vertical scroll bar appears only when the rows exceed the 195 pixel viewport.
			jScrollPane_NivQual.setVerticalScrollBarPolicy(JScrollPane.VERTICAL_SCROLLBAR_AS_NEEDED);
			jScrollPane_NivQual.setViewportView(getJTable_NivQual());
		}
		return jScrollPane_NivQual;
	}

	public JTable getJTable_NivQual() {
		if (jTable_NivQual == null) jTable_NivQual = tabela(jScrollPane_NivQual);
		return jTable_NivQual;
	}

	private JPanel getJPanel_ParamProj() {
		if (jPanel_ParamProj == null) {
			jPanel_ParamProj = painel(965, 640, 50);
			rotulo(jPanel_ParamProj, "Parametrização do Projecto", true, 12, 16, 480, 18);
			opcoes(jPanel_ParamProj, getJCheckBox_Sim_1(), getJCheckBox_Nao_1(), jCheckBox_1Clear);
		}
		return jPanel_ParamProj;
	}

	public JCheckBox getJCheckBox_Sim_1() {
		if (jCheckBox_Sim_1 == null) jCheckBox_Sim_1 = caixa("Sim", 510, 16, 55);
		return jCheckBox_Sim_1;
	}

	public JCheckBox getJCheckBox_Nao_1() {
		if (jCheckBox_Nao_1 == null) jCheckBox_Nao_1 = caixa("Não", 570, 16, 55);
		return jCheckBox_Nao_1;
	}

	// mostra o cálculo da dimensão do registo desta página (promotor ou co-promotor)
	void simular() {
		// Starts with the promoter's own record and, while its IdProm_3 is not this frame, walks
		// ListaCoop.Lista_Dimensao from index 0. For a tab whose record is element 1, the test
		// fails on Dimensao and on element 0, then stops on element 1 with i at 2. This frame must
		// be the IdProm_3 of one of these records, or elementAt runs past the list's end.
		CBRegisto_Dimensao d = CBData.Dimensao;
		for (int i = 0; d.IdProm_3 != this; i++)
			d = (CBRegisto_Dimensao) CBData.ListaCoop.Lista_Dimensao.elementAt(i);
		// extract is called on the matched record before simular_pme, so the HTML is built from
		// the record as it stands after that call.
		d.extract();
		// The HTML is shown read-only in a 700x500 scroll pane inside a modal plain dialog owned
		// by this frame.
		JEditorPane ep = new JEditorPane("text/html", d.simular_pme());
		ep.setEditable(false);
		JScrollPane sp = new JScrollPane(ep);
		sp.setPreferredSize(new Dimension(700, 500));
		JOptionPane.showMessageDialog(this, sp, "Simulação da dimensão da empresa", JOptionPane.PLAIN_MESSAGE);
	}

	public void print_page() {
		String caption = fmeFrame.Paginas.getCaption(tag);
		// A new handler is made on every call and print delegates to the latest one, so print_page
		// must run before print.
		print_handler = new CHPrint(this);
		print_handler.start();
		// Scale target is 5 percent wider than the Dimensão panel; at 640 pixels, (int)(640*1.05)
		// = 672.
		print_handler.scaleToWidth((int) (jPanel_Dimensao.getWidth() * 1.05));
		print_handler.margem_y = 50;
		print_handler.header = _lib.get_titulo(caption);
		print_handler.footer_medida = fmeFrame.title;
		print_handler.footer_pag = _lib.get_pagina(caption);
		// The footer takes the name from CBData.Promotor even on co-promotor tabs.
		print_handler.footer_promotor = CBData.Promotor.getByName("nome").v;
		print_handler.print_page();
	}

	public int print(Graphics g, PageFormat pf, int pageIndex) {
		return print_handler.print(g, pf, pageIndex);
	}

	/**
	 * Resets the red label and then the shared CBData records; the per-page CBData_Socios and
	 * CBData_Part fields are not touched here.
	 */
	public void clear_page() {
		jLabel_aviso_pme2.setText("");
		CBData.RecomPME.Clear();
		CBData.Socios.Clear();
		CBData.Participacoes.Clear();
		CBData.Dimensao.Clear();
		CBData.ParamProj.Clear();
		CBData.NivQual.Clear();
		CBData.AutoFin.Clear();
	}

	public CHValid_Grp validar_pg() {
		// The group carries the page caption, and the seven records are validated with null and an
		// empty string and added in the order listed.
		CHValid_Grp grp = new CHValid_Grp(fmeFrame.Paginas.getCaption(tag));
		grp.add_grp(CBData.RecomPME.validar(null, ""));
		grp.add_grp(CBData.Socios.validar(null, ""));
		grp.add_grp(CBData.Participacoes.validar(null, ""));
		grp.add_grp(CBData.Dimensao.validar(null, ""));
		grp.add_grp(CBData.ParamProj.validar(null, ""));
		grp.add_grp(CBData.NivQual.validar(null, ""));
		grp.add_grp(CBData.AutoFin.validar(null, ""));
		return grp;
	}
}
