/*
 * Builds a fixed-layout page where fee rows are entered in a table, with a read-only total field
 * and buttons to add, insert or delete rows. The constructor runs initialize, which builds the
 * content pane on first use; that in turn builds the fee panel, scroll pane, table and total field
 * in a set order. Button clicks pass through three small adapter classes to handlers that act on
 * the shared CBData.Honorarios data object. The tag given through set_params is used to look up
 * the page caption for printing and validation. print_page must run before print, because
 * print_page creates the print handler.
 */
package fme;

import java.awt.Component;
import java.awt.Dimension;
import java.awt.Graphics;
import java.awt.Rectangle;
import java.awt.event.MouseEvent;
import java.awt.print.PageFormat;
import java.util.HashMap;

public class Frame_Honorarios extends javax.swing.JInternalFrame implements fme.Pagina_Base
{
	private static final long serialVersionUID = 1L;
	/**
	 * Created anew by each print_page call and then used by print; it is null until the first
	 * print_page.
	 */
	CHPrint           print_handler;
	private javax.swing.JPanel jContentPane = null;
	private javax.swing.JLabel jLabel_P01 = null;
	private javax.swing.JLabel jLabel_QREN = null;
	private javax.swing.JPanel jPanel_Honorarios = null;
	private javax.swing.JLabel jLabel_Honorarios = null;
	private javax.swing.JButton jButton_HonorariosAdd = null;
	private javax.swing.JButton jButton_HonorariosIns = null;
	private javax.swing.JButton jButton_HonorariosDel = null;
	private javax.swing.JLabel jLabel_Total = null;
	private javax.swing.JScrollPane jScrollPane_Honorarios = null;
	private fme.JTable_Tip jTable_Honorarios = null;
	private javax.swing.JFormattedTextField jTextField_Total = null;
    /**
     * Page code stored by set_params; getCaption(tag) turns it into the caption used for the
     * printed header and footer and for the validation group.
     */
    String tag = "";
	/**
	 * This is the default constructor
	 */
	public Frame_Honorarios()
	{
		super();
		initialize();
	}

	
	/**
	 * Callers of getSize get this fixed 660 by 295, not the 1370 by 1000 passed to setSize in
	 * initialize.
	 */
	public Dimension getSize()
	{
	    return new Dimension(660,295);
	}
	
	/**
	 * Moves a component up by n pixels and keeps x, width and height; for example y 235 with n 20
	 * becomes 215.
	 */
	void up_component(Component c, int n)
	{
	    Rectangle r = c.getBounds();
	    r.y-=n;
	    c.setBounds(r);
	}
	
    
    public void set_params(String _tag, HashMap params)
    {
        tag = _tag;
    }
    
    
	/**
	 * This method initializes this
	 * 
	 * @return void
	 */
	private void initialize()
	{
        this.setSize(1370, 1000);
		this.setContentPane(getJContentPane());
		this.setResizable(false);
		this.setBorder(null);
		// Acts on the panel that setContentPane has just installed, so the null layout keeps the
		// absolute bounds set on each child.
		getContentPane().setLayout(null);
		this.setDebugGraphicsOptions(0);
		this.setMaximumSize(new java.awt.Dimension(Integer.MAX_VALUE,Integer.MAX_VALUE));
		
			
	}

	
	/**
	 * This method initializes jContentPane
	 * 
	 * @return javax.swing.JPanel
	 */
	private javax.swing.JPanel getJContentPane()
	{
		if (jContentPane == null)
		{
			// The title label spans x 15 to 570 and the logo sits at x 578, so the fee panel added
			// last starts at y 50, just below both.
			jLabel_QREN = new javax.swing.JLabel();
			jLabel_QREN.setIcon(fmeFrame.logoPagina);
			jLabel_QREN.setBounds(new java.awt.Rectangle(578,5,76,35));
			jLabel_P01 = new javax.swing.JLabel();
			jLabel_P01.setBounds(new java.awt.Rectangle(15,10,555,30));
			jLabel_P01.setText("   DADOS DO PROJECTO");
			jLabel_P01.setFont(fmeFrame.letra_titulo);
			jLabel_P01.setBorder(javax.swing.BorderFactory.createEtchedBorder());
			jContentPane = new javax.swing.JPanel();
			jContentPane.setLayout(null);
			jContentPane.setBorder(javax.swing.BorderFactory.createEmptyBorder(0,0,0,0));
			jContentPane.add(jLabel_P01, null);
			jContentPane.add(jLabel_QREN, null);
			jContentPane.add(getJPanel_Honorarios(), null);
		}
		return jContentPane;
	}

	
	/**
	 * This method initializes jPanel_Honorarios
	 * 
	 * @return javax.swing.JPanel
	 */
	private javax.swing.JPanel getJPanel_Honorarios()
	{
		if (jPanel_Honorarios == null)
		{
			jLabel_Honorarios = new javax.swing.JLabel();
			jLabel_Honorarios.setBounds(new java.awt.Rectangle(12,10,471,27));
			jLabel_Honorarios.setText("<html>Honorários com processos de certificação do Sistema de Gestão da Investigação, Desenvolvimento e Inovação</html>");
			jLabel_Honorarios.setFont(fmeFrame.letra_bold);
			// The three row buttons sit 40 pixels apart at x 517, 557 and 597. Each is wired to
			// its own adapter, which forwards mouse clicks to a handler on this frame.
			jButton_HonorariosAdd = new javax.swing.JButton(fmeFrame.novaLinha);
			jButton_HonorariosAdd.setBounds(new java.awt.Rectangle(517,10,30,22));
			jButton_HonorariosAdd.setBorder(javax.swing.BorderFactory.createEtchedBorder());
			jButton_HonorariosAdd.setToolTipText("Nova Linha");
			jButton_HonorariosAdd.addMouseListener(new fme.Frame_Honorarios_jButton_HonorariosAdd_mouseAdapter (this));
			jButton_HonorariosIns = new javax.swing.JButton(fmeFrame.inserirLinha);
			jButton_HonorariosIns.setBounds(new java.awt.Rectangle(557,10,30,22));
			jButton_HonorariosIns.setBorder(javax.swing.BorderFactory.createEtchedBorder());
			jButton_HonorariosIns.setToolTipText("Inserir Linha");
			jButton_HonorariosIns.addMouseListener(new fme.Frame_Honorarios_jButton_HonorariosIns_mouseAdapter (this));
			jButton_HonorariosDel = new javax.swing.JButton(fmeFrame.apagarLinha);
			jButton_HonorariosDel.setBounds(new java.awt.Rectangle(597,10,30,22));
			jButton_HonorariosDel.setBorder(javax.swing.BorderFactory.createEtchedBorder());
			jButton_HonorariosDel.setToolTipText("Apagar Linha");
			jButton_HonorariosDel.addMouseListener(new fme.Frame_Honorarios_jButton_HonorariosDel_mouseAdapter (this));
			jLabel_Total = new javax.swing.JLabel();
			jLabel_Total.setBounds(new java.awt.Rectangle(391,235,102,18));
			jLabel_Total.setText("Investimento Total");
			jLabel_Total.setFont(fmeFrame.letra);
			jPanel_Honorarios = new javax.swing.JPanel();
			jPanel_Honorarios.setLayout(null);
			jPanel_Honorarios.setBounds(new java.awt.Rectangle(15,50,640,266));
			jPanel_Honorarios.setBorder(javax.swing.BorderFactory.createEtchedBorder());
			jPanel_Honorarios.add(jLabel_Honorarios, null);
			jPanel_Honorarios.add(jButton_HonorariosAdd, null);
			jPanel_Honorarios.add(jButton_HonorariosDel, null);
			jPanel_Honorarios.add(jButton_HonorariosIns, null);
			jPanel_Honorarios.add(getJScrollPane_Honorarios(), null);
			jPanel_Honorarios.add(getJTextField_Total(), null);
			jPanel_Honorarios.add(jLabel_Total, null);
		}
		return jPanel_Honorarios;
	}

	
	/**
	 * This method initializes jScrollPane_Honorarios
	 * 
	 * @return javax.swing.JScrollPane
	 */
	public javax.swing.JScrollPane getJScrollPane_Honorarios()
	{
		if (jScrollPane_Honorarios == null)
		{
			jScrollPane_Honorarios = new javax.swing.JScrollPane();
			jScrollPane_Honorarios.setBounds(new java.awt.Rectangle(16,42,610,181));
			// Bounds are set before getJTable_Honorarios runs, so the table is built with the 610
			// pixel width. If the table getter were called first, jScrollPane_Honorarios would
			// still be null and reading its width would throw.
			jScrollPane_Honorarios.setViewportView(getJTable_Honorarios());
			jScrollPane_Honorarios.setHorizontalScrollBarPolicy(javax.swing.JScrollPane.HORIZONTAL_SCROLLBAR_ALWAYS);
			jScrollPane_Honorarios.setVerticalScrollBarPolicy(javax.swing.JScrollPane.VERTICAL_SCROLLBAR_ALWAYS);
			jScrollPane_Honorarios.setBorder(javax.swing.BorderFactory.createEtchedBorder());

		}
		return jScrollPane_Honorarios;
	}

	
	/**
	 * This method initializes jTable_Honorarios
	 * 
	 * @return javax.swing.JTable
	 */
	public javax.swing.JTable getJTable_Honorarios()
	{
		if (jTable_Honorarios == null)
		{				
		    // The 40 and the scroll pane width are passed straight to JTable_Tip; the width is 610
		    // when this is reached through getJScrollPane_Honorarios.
		    jTable_Honorarios = new fme.JTable_Tip(40,jScrollPane_Honorarios.getWidth());
			jTable_Honorarios.setFont(fmeFrame.letra);
			jTable_Honorarios.setRowHeight(18);
			// With auto resize off, columns keep their own widths and the table may grow wider
			// than the viewport. The horizontal scroll bar, which is always shown, and dx_expand
			// in print_page both allow for that extra width.
			jTable_Honorarios.setAutoResizeMode(javax.swing.JTable.AUTO_RESIZE_OFF);
			jTable_Honorarios.setSelectionMode(javax.swing.ListSelectionModel.SINGLE_SELECTION);
		}
		return jTable_Honorarios;
	}

	
	/**
	 * This method initializes jTextField_Total
	 * 
	 * @return javax.swing.JFormattedTextField
	 */
	public javax.swing.JFormattedTextField getJTextField_Total()
	{
		if (jTextField_Total == null)
		{
			jTextField_Total = new javax.swing.JFormattedTextField();
			jTextField_Total.setEditable(false);
			jTextField_Total.setFocusable(false);
			jTextField_Total.setBounds(new java.awt.Rectangle(493,235,118,18));
			jTextField_Total.setBorder(javax.swing.BorderFactory.createLineBorder(java.awt.Color.black));
			jTextField_Total.setFont(fmeFrame.letra);
			jTextField_Total.setHorizontalAlignment(javax.swing.JFormattedTextField.RIGHT);
		}
		return jTextField_Total;
	}
	
	
	void jButton_HonorariosAdd_mouseClicked(MouseEvent e)
	{
	    // Adds a row through the shared data object; unlike delete, this handler does no
	    // renumbering and no recalculation of the total.
	    CBData.Honorarios.on_add_row();
	}
	
	
	void 
	jButton_HonorariosDel_mouseClicked(MouseEvent e)
	{
	    // Removes a row, then calls numerar(0) and calc_custo_total in that order, so both act on
	    // the rows left after the removal.
	    CBData.Honorarios.on_del_row();
	    CBData.Honorarios.numerar(0);
		CBData.Honorarios.calc_custo_total();
	}
	
	
	void 
	jButton_HonorariosIns_mouseClicked(MouseEvent e)
	{
	    // Inserts a row through the shared data object; like add, it leaves numbering and the
	    // total untouched.
	    CBData.Honorarios.on_ins_row();
	}


	/**
	 * Impressão
	 */
    public void print_page()
    {
        String caption = fmeFrame.Paginas.getCaption(tag);
        print_handler = new CHPrint(this);
        print_handler.start();
        print_handler.setOrientation(PageFormat.LANDSCAPE);
        // dx_expand is how much wider the table is than its scroll pane, and w adds that to the
        // 640 panel width so the printout covers every column. For example, a 900 wide table gives
        // dx_expand 290, w 930 and a scale width of (int)(1.05*930) = 976.
        print_handler.dx_expand = jTable_Honorarios.getWidth()-jScrollPane_Honorarios.getWidth();
        int w = jPanel_Honorarios.getWidth()+print_handler.dx_expand;
        print_handler.scaleToWidth((int) (1.05*w));
        print_handler.margem_x = 10;
        print_handler.margem_y = 50;
        // The header and the page footer both come from the caption looked up by tag, so
        // set_params must have supplied the tag beforehand.
        print_handler.header = _lib.get_titulo(caption);
        print_handler.footer_medida = fmeFrame.title;
        print_handler.footer_pag = _lib.get_pagina(caption);
        print_handler.footer_promotor = CBData.Promotor.getByName("nome").v;
        print_handler.print_page();
    }

    /**
     * Impressão (Printable)
     */
    public int print(Graphics g, PageFormat pf, int pageIndex)
    {
        // Delegates to the handler built by the latest print_page call, so print_page must run
        // first.
        return print_handler.print(g,pf,pageIndex);
    }
    
    /**
     * Clear_page
     */
    public void clear_page()
    {
        CBData.Honorarios.Clear();
        getJTextField_Total().setText("");
    }
    

    /**
     * Validar página
     */
    public CHValid_Grp validar_pg()
    {
        // cria uma lista de validação, associando-a ao título da página
        CHValid_Grp grp = new CHValid_Grp(fmeFrame.Paginas.getCaption(tag));
        // Passes null to validar and nests the result in a group titled with this page's caption.
        grp.add_grp(CBData.Honorarios.validar(null));
        return grp;
    }
    
}
