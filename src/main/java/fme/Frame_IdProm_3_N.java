/*
 * Hosts one tab per co-promoter inside a tabbed pane with scrolling tabs, and each tab wraps a
 * Frame_IdProm_3 page created by nova_pagina. Clearing and validation walk the parallel
 * per-co-promoter lists in CBData.ListaCoop using one shared index i, so entry i of each list
 * belongs to the co-promoter of tab i. Printing is handed to the page in the selected tab, and
 * switching tabs calls ListaCoop.on_row with the new index. The tag from set_params supplies the
 * caption and is copied into the child page before it prints.
 */
package fme;

import java.awt.Component;
import java.awt.Dimension;
import java.awt.Graphics;
import java.awt.print.PageFormat;
import java.util.HashMap;

import javax.swing.JPanel;
import javax.swing.JTabbedPane;

public class Frame_IdProm_3_N extends javax.swing.JInternalFrame implements fme.Pagina_Base
{ 
	private static final long serialVersionUID = 1L;
	CHPrint           print_handler;
	private javax.swing.JPanel jContentPane = null;
    String tag = "";
	public javax.swing.JTabbedPane jTabbedPane = null;
	private javax.swing.JPanel jPanel_1 = null;
	private javax.swing.JLabel jLabel_P01 = null;
	private javax.swing.JLabel jLabel_QREN = null;
	
	/**
	 * This is the default constructor
	 */
	public Frame_IdProm_3_N()
	{
		super();
		initialize();
	}

	public Dimension getSize()
	{
	    // Fixed 660 by 1327 size; initialize passes it to setSize, and getJTabbedPane derives the
	    // tab area from it.
	    return new Dimension(660,1327);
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
		this.setSize(this.getSize());
		this.setContentPane(getJContentPane());
		this.setResizable(false);
		this.setBorder(null);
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
			jLabel_QREN = new javax.swing.JLabel();
			jLabel_QREN.setIcon(fmeFrame.logoPagina);
			jLabel_QREN.setBounds(new java.awt.Rectangle(578,5,76,35));
			jLabel_P01 = new javax.swing.JLabel();
			jLabel_P01.setBounds(new java.awt.Rectangle(15,10,555,30));
			jLabel_P01.setBorder(javax.swing.BorderFactory.createEtchedBorder());
			jLabel_P01.setText("   CO-PROMOTORES (Identificação (cont.))");
			jLabel_P01.setFont(fmeFrame.letra_titulo);
			jContentPane = new javax.swing.JPanel();
			jContentPane.setLayout(null);
			jContentPane.setBorder(javax.swing.BorderFactory.createEmptyBorder());
			// The tabbed pane is built here, during the constructor, so jTabbedPane already exists
			// when nova_pagina uses the field directly.
			jContentPane.add(getJTabbedPane(), null);
			jContentPane.add(jLabel_P01, null);
			jContentPane.add(jLabel_QREN, null);
		}
		return jContentPane;
	}
	
        /**
     * Impressão
     */
    public void print_page()
    {
        // chama o print_page de fme.Frame_IdProm_3
        int i = getJTabbedPane().getSelectedIndex();
        // Needs at least one tab. The selected tab's panel is fetched, then the component at point
        // (100,100) inside it, which is the Frame_IdProm_3 that nova_pagina placed at 0,0 with 680
        // by 1400 bounds.
        Component p = getJTabbedPane().getComponentAt(i);
        p = p.getComponentAt(100,100);
        fme.Frame_IdProm_3 frame = (fme.Frame_IdProm_3)p;
        frame.tag = tag;         // garantir que o código de página mantem-se
        frame.print_page();
    }

    /**
     * Impressão (Printable)
     */
    public int print(Graphics g, PageFormat pf, int pageIndex)
    {
        return print_handler.print(g,pf,pageIndex);
    }
    
    /**
     * Clear_page
     */
    public void clear_page()
    {
        // Runs over indices 0 to dados.size()-1 and expects each list read here to hold at least
        // that many entries. After the data is cleared, the Dimensao record's IdProm_3 reference
        // is used to blank jLabel_aviso_pme2 on that co-promoter's page.
        for (int i=0; i<CBData.ListaCoop.dados.size(); i++)
        {
            ((CBRegisto_RecomPME) CBData.ListaCoop.Lista_RecomPME.elementAt(i)).Clear();
            ((CBTabela_Socios) CBData.ListaCoop.Lista_Socios.elementAt(i)).Clear();
            ((CBTabela_Part) CBData.ListaCoop.Lista_Part.elementAt(i)).Clear();
            ((CBRegisto_Dimensao) CBData.ListaCoop.Lista_Dimensao.elementAt(i)).Clear();
            ((CBRegisto_ParamProj) CBData.ListaCoop.Lista_ParamProj.elementAt(i)).Clear();
            ((CBTabela_NivQual) CBData.ListaCoop.Lista_NivelQual.elementAt(i)).Clear();
            ((CBRegisto_AutoFin) CBData.ListaCoop.Lista_AutoFin.elementAt(i)).Clear();
            ((CBRegisto_Dimensao) CBData.ListaCoop.Lista_Dimensao.elementAt(i)).IdProm_3.jLabel_aviso_pme2.setText("");
        }
    }
    
    /**
     * Validar página
     */
    public CHValid_Grp validar_pg() 
    {
        // cria uma lista de validação, associando-a ao título da página
        CHValid_Grp grp = new CHValid_Grp(fmeFrame.Paginas.getCaption(tag));
        // Outside the toolbar context, every co-promoter is validated; from the toolbar, only the
        // co-promoter of the selected tab is. Both branches run the same seven validators with the
        // suffix cp; for example, i 0 gives " - co-promotor n.º 1".
        if (!fmeFrame.contexto.equals("toolbar"))
        {
            for (int i=0; i<CBData.ListaCoop.dados.size(); i++)
            {
                String cp = " - co-promotor "+"n.º "+(i+1);
                grp.add_grp(((CBRegisto_RecomPME) CBData.ListaCoop.Lista_RecomPME.elementAt(i)).validar(null,cp));
                grp.add_grp(((CBTabela_Socios) CBData.ListaCoop.Lista_Socios.elementAt(i)).validar(null,cp));
                grp.add_grp(((CBTabela_Part) CBData.ListaCoop.Lista_Part.elementAt(i)).validar(null,cp));
                grp.add_grp(((CBRegisto_Dimensao) CBData.ListaCoop.Lista_Dimensao.elementAt(i)).validar(null,cp));
                grp.add_grp(((CBRegisto_ParamProj) CBData.ListaCoop.Lista_ParamProj.elementAt(i)).validar(null,cp));
                grp.add_grp(((CBTabela_NivQual) CBData.ListaCoop.Lista_NivelQual.elementAt(i)).validar(null,cp));
                grp.add_grp(((CBRegisto_AutoFin) CBData.ListaCoop.Lista_AutoFin.elementAt(i)).validar(null,cp));
            }
            return grp;
        }
        else
        {
            // só o co-promotor do separador activo
            int i = getJTabbedPane().getSelectedIndex();
            // The tab index doubles as the list index, which relies on the tab order matching the
            // order of the ListaCoop entries.
            String cp = " - co-promotor "+"n.º "+(i+1);
            grp.add_grp(((CBRegisto_RecomPME) CBData.ListaCoop.Lista_RecomPME.elementAt(i)).validar(null,cp));
            grp.add_grp(((CBTabela_Socios) CBData.ListaCoop.Lista_Socios.elementAt(i)).validar(null,cp));
            grp.add_grp(((CBTabela_Part) CBData.ListaCoop.Lista_Part.elementAt(i)).validar(null,cp));
            grp.add_grp(((CBRegisto_Dimensao) CBData.ListaCoop.Lista_Dimensao.elementAt(i)).validar(null,cp));
            grp.add_grp(((CBRegisto_ParamProj) CBData.ListaCoop.Lista_ParamProj.elementAt(i)).validar(null,cp));
            grp.add_grp(((CBTabela_NivQual) CBData.ListaCoop.Lista_NivelQual.elementAt(i)).validar(null,cp));
            grp.add_grp(((CBRegisto_AutoFin) CBData.ListaCoop.Lista_AutoFin.elementAt(i)).validar(null,cp));
            return grp;
        }
    }

    
    /**
	 * This method initializes jTabbedPane
	 * 
	 * @return javax.swing.JTabbedPane
	 */
	public javax.swing.JTabbedPane getJTabbedPane()
	{
		if (jTabbedPane == null)
		{
			jTabbedPane = new javax.swing.JTabbedPane();
			// Bounds come from getSize: 660+10 = 670 wide and 1327-50 = 1277 tall, starting at y
			// 50, below the title label.
			jTabbedPane.setBounds(new java.awt.Rectangle(0,50,this.getSize().width+10,this.getSize().height-50));
			jTabbedPane.setBorder(javax.swing.BorderFactory.createEmptyBorder());
			jTabbedPane.setFont(fmeFrame.letra);
			jTabbedPane.setTabLayoutPolicy(javax.swing.JTabbedPane.SCROLL_TAB_LAYOUT);
            jTabbedPane.addChangeListener(new javax.swing.event.ChangeListener()
			{
				public void stateChanged(javax.swing.event.ChangeEvent evt)
				{
				    // verificar índice da página activa
				    int sel = ((JTabbedPane)evt.getSource()).getSelectedIndex();
				    // Any exception from on_row is discarded, so selection changes still complete;
				    // sel can be -1 when no tab is selected.
				    try
                    {
					    CBData.ListaCoop.on_row(sel);
                    }
                    catch(Exception e){}
				}
			});

		}
		return jTabbedPane;
	}
	
	/**
	 * Cria um novo separador com uma página de co-promotor
	 */
	public Frame_IdProm_3 nova_pagina(String s, int n)
	{
        // Builds the page for tab position n with title s and returns it, so the caller can work
        // with the new page.
        Frame_IdProm_3 pg = new Frame_IdProm_3();
        Dimension d = pg.getSize();
        pg.setPreferredSize(d);
        pg.setBounds(new java.awt.Rectangle(0,0,680,1400));
        ((javax.swing.plaf.basic.BasicInternalFrameUI)pg.getUI()).setNorthPane(null);
        // JInternalFrame instances start hidden, so the page must be made visible to show inside
        // the tab. The north pane was removed just above through a cast that requires a
        // BasicInternalFrameUI.
        pg.setVisible(true);
        pg.tirar_titulo();
	    JPanel jp = new JPanel();
	    jp.setLayout(null);
	    jp.setBounds(new java.awt.Rectangle(0,0,680,1400));
	    jp.add(pg,null);
	    jp.setBorder(javax.swing.BorderFactory.createEmptyBorder());
	    // insertTab places the panel at index n and shifts later tabs right; n must lie between 0
	    // and the current tab count.
	    jTabbedPane.insertTab(s, null, jp, null, n);
	    jTabbedPane.setTabLayoutPolicy(javax.swing.JTabbedPane.SCROLL_TAB_LAYOUT);
	    return pg;
	}

}
