/*
 * Keeps the table of technicians from contracted entities on the QuadrosSC page. Each row holds an
 * order number, a NIF, a name, an external entity and a category (each stored as a code plus a
 * description) and four yearly hourly costs. The constructor builds the columns, the grid and a
 * two-row header only when the page exists. on_update runs on each edit: it renumbers the rows,
 * keeps each code column in step with its description, and pushes renamed technicians into
 * CBData.ActQuadroSC. del_ins_ok refuses a delete or insert when activities already refer to the
 * selected order number or a higher one.
 */
package fme;

import javax.swing.JOptionPane;

class CBTabela_QuadrosSC extends CBTabela
{
	public	 String getPagina() { return "QuadrosSC"; }

	Frame_QuadrosSC P12;
	public SteppedComboBox cboEntid=null;

	CBTabela_QuadrosSC()
	{
		tag = "QuadroSC";

		P12 = (Frame_QuadrosSC)fmeFrame.Paginas.getPage("QuadrosSC");
		// Without the page, initialize is skipped, so this constructor never sets started, and
		// on_external_update and validar then return early.
		if( P12==null ) return;
		initialize();
	}

	void initialize()
	{
		started = true;

		// Handler calls and the validation mask index into cols, while header positions 0–8 run,
		// in order, over the nine entries whose last flag is true.
		cols= new CHTabColModel[11];
		cols[0]=new CHTabColModel("n_ordem",	"Nº", true, false, true, null );
		cols[1]=new CHTabColModel("nif",			"NIF", true, true, true, null );
		cols[2]=new CHTabColModel("nome",			"Técnico Afecto", true, true, true, null );
		cols[3]=new CHTabColModel("entidade",	null, true, false, false, null );
		cols[4]=new CHTabColModel("entidade_d",	"Entidade<br>Externa", false, true, true, null );
		cols[5]=new CHTabColModel("categ", 	"Categoria (id)", true, false, false, null );
		cols[6]=new CHTabColModel("categ_d", 	"Categoria", false, true, true, null );
		cols[7]=new CHTabColModel("custo_0",	"Custo/hora - Ano 0", true, true, true, CFLib.VLD_VALOR_0 );
		cols[8]=new CHTabColModel("custo_1",	"Custo/hora - Ano 1", true, true, true, CFLib.VLD_VALOR_0 );
		cols[9]=new CHTabColModel("custo_2",	"Custo/hora - Ano 2", true, true, true, CFLib.VLD_VALOR_0 );
		cols[10]=new CHTabColModel("custo_3",	"Custo/hora - Ano 3", true, true, true, CFLib.VLD_VALOR_0 );

		init_dados(10);
		init_handler( P12.getJTable_QuadrosSC() );
		P12.getJTable_QuadrosSC().addKeyListener( new TableKeyListener(this) );
		handler.width = P12.getJScrollPane_QuadrosSC().getWidth();

		ui = new GroupableTableHeaderUI();
		ui.setH(2, P12.getJTable_QuadrosSC() );
		ui.add_col(0,0,1,2,"Nº");
		ui.add_col(1,0,1,2,"NIF");
		ui.add_col(2,0,1,2,"Técnico Afecto");
		ui.add_col(3,0,1,2,"<html><center>Entidade<br>Externa</center></html>");
		ui.add_col(4,0,1,2,"Categoria");

		// Custo/hora spans four cells in the first header row, with the Ano labels under it in the
		// second row; on_external_update rebuilds this same layout.
		ui.add_col(5,0,4,1,"Custo/hora");
		ui.add_col(5,1,1,1,"Ano 0");
		ui.add_col(6,1,1,1,"Ano 1");
		ui.add_col(7,1,1,1,"Ano 2");
		ui.add_col(8,1,1,1,"Ano 3");
		P12.getJTable_QuadrosSC().getTableHeader().setUI(ui);

		handler.set_col_text(0, .04, "C" );
		handler.set_col_text(1, .07, null );
		handler.set_col_text(2, .20, null );
		handler.set_col_comboS(4, .19, null, CTabelas.Entidades, 1, 175);
		handler.set_col_comboS(6, .19, null, CTabelas.Categorias, 1, 320);
		handler.set_col_text(7, .07, "R" );
		handler.set_col_text(8, .07, "R" );
		handler.set_col_text(9, .07, "R" );
		handler.set_col_text(10, .07, "R" );

		// Registers this table so that on_external_update runs when the ano_cand parameter
		// changes.
		CBData.Params.bind_ano_cand_update(this);

	}

	boolean del_ins_ok(String option)
	{
		handler.stop_editing();
		int n = handler.j.getSelectedRow();
		String n_ordem;
		boolean emp_ok=false;
		String msg = "";

		// A row with an empty Nº never blocks the operation.
		n_ordem = getColValue("n_ordem", n);
		if( n_ordem.length()>0)
		{
			if(!CBData.QuadroSC.started) return true;

			// Any activity whose tecnico is numerically at or above the selected Nº blocks the
			// change. For example, with Nº 3 selected, an activity with tecnico 5 fails while
			// tecnico 2 does not; both values must parse as integers.
			for(int j=0; j<CBData.ActQuadroSC.dados.size(); j++)
			{
				String tecnico = CBData.ActQuadroSC.getColValue("tecnico", j);
				if( tecnico.length()>0 && Integer.parseInt(tecnico)>=Integer.parseInt(n_ordem) )
				{
					emp_ok=true;
					msg = "Já existem Actividades atribuídas ao Técnico com o Nº "+n_ordem+" ou superior.\n"+
							  "Impossível "+option+" Linha!";
					break;
				}
			}

			if(emp_ok)
			{
				JOptionPane.showMessageDialog(null, msg, option+" Linha", JOptionPane.ERROR_MESSAGE, null);
				return false;
			}
		}

		return true;
	}

	boolean on_del_row()
	{
		if(!super.on_del_row()) return false;
		// Renumbers the remaining rows, but only after the base delete succeeds.
		numerar(0);
		return true;
	}

	void on_update(String colname, int nRow, String v)
	{
		// Runs on every edit, whatever column changed, so Nº stays sequential.
		numerar(0);

		// Actualizar a descrição dos técnicos nas actividades
		if(colname.equals("nome"))
		{
			// The lookup table is refreshed first, so that lookup(0, tecnico, 1) maps each
			// activity's order number to the new name.
			CTabelas.QuadrosSC.refresh();
			CBTabela_ActQuadrosSC tab = CBData.ActQuadroSC;
			for(int j=0; j<tab.dados.size(); j++)
			{
				String tecnico = tab.getColValue("tecnico", j);
				if (tecnico.length()>0)
				{
					String tecnico_d = CTabelas.QuadrosSC.lookup(0, tecnico, 1);
					tab.setColValue("tecnico_d", j, tecnico_d);

					tab.handler.j.revalidate();
					tab.handler.j.repaint();
				}
			}
		}

		if(colname.equals("entidade"))
		{
			// Code and description mirror each other through the Entidades lookup, with column 0
			// as the code and column 1 as the description; an empty value clears the partner
			// column.
			String entidade_d="";
			if(v.length()>0) entidade_d=CTabelas.Entidades.lookup(0,v,1);
			setColValue("entidade_d", nRow, entidade_d);
		}

		if(colname.equals("entidade_d"))
		{
			String entidade="";
			if(v.length()>0) entidade=CTabelas.Entidades.lookup(1,v,0);
			setColValue("entidade", nRow, entidade);
		}

		if(colname.equals("categ"))
		{
			String categoria_d="";
			if(v.length()>0) categoria_d=CTabelas.Categorias.lookup(0,v,1);
			setColValue("categ_d", nRow, categoria_d);
		}

		if(colname.equals("categ_d"))
		{
			String categoria="";
			if(v.length()>0) categoria=CTabelas.Categorias.lookup(1,v,0);
			setColValue("categ", nRow, categoria);
		}

	}

	String on_xml(String tag, int row, String v)
	{
		// Returns extra XML to write next to the given tag: entidade and categ add their
		// descriptions, and any other tag yields an empty string.
		String s="";

		if(tag.equals("entidade"))
			s+=_lib.xml_encode("entidade_d", getColValue("entidade_d", row) );
		if(tag.equals("categ"))
			s+=_lib.xml_encode("categ_d", getColValue("categ_d", row) );

		return s;
	}

	public void on_external_update(String tag)
	{
		if(!started) return;

		// For any tag other than ano_cand, the header is rebuilt with these generic labels and
		// col_name is left as it was.
		String anos[] = { "Ano 0", "Ano 1", "Ano 2", "Ano 3" };

		if(tag.equals("ano_cand"))
		{
			// ano_cand is the base year, so for example 7 gives 7, 8, 9 and 10; col_name of cols
			// 7–10 is updated to match.
			int ano = (int)CBData.Params.getByName("ano_cand").valueAsDouble();
			anos[3] = Integer.toString(ano+3);
			anos[2] = Integer.toString(ano+2);
			anos[1] = Integer.toString(ano+1);
			anos[0] = Integer.toString(ano);
			cols[7].col_name = "Custo/hora - "+anos[0];
			cols[8].col_name = "Custo/hora - "+anos[1];
			cols[9].col_name = "Custo/hora - "+anos[2];
			cols[10].col_name = "Custo/hora - "+anos[3];
		}

		ui = new GroupableTableHeaderUI();
		ui.setH(2, P12.getJTable_QuadrosSC() );
		ui.add_col(0,0,1,2,"Nº");
		ui.add_col(1,0,1,2,"NIF");
		ui.add_col(2,0,1,2,"Técnico Afecto");
		ui.add_col(3,0,1,2,"<html><center>Entidade<br>Externa</center></html>");
		ui.add_col(4,0,1,2,"Categoria");

		ui.add_col(5,0,4,1,"Custo/hora");
		ui.add_col(5,1,1,1,anos[0]);
		ui.add_col(6,1,1,1,anos[1]);
		ui.add_col(7,1,1,1,anos[2]);
		ui.add_col(8,1,1,1,anos[3]);
		P12.getJTable_QuadrosSC().getTableHeader().setUI(ui);
	}

	CHValid_Grp validar(CHValid_Grp err_list)
	{
		return validar( err_list, "" );
	}

	CHValid_Grp validar(CHValid_Grp err_list, String nt)
	{
		// The nt suffix reaches the title only when the group is created here.
		if(err_list==null) err_list = new CHValid_Grp(this, "Técnicos de entidades de investigação por contrato"+nt);
		if(!started) return err_list;

		// An empty list is an error only when the subcontracting table is started and has rows.
		if( CBData.SubContrat.started && !CBData.SubContrat.isEmpty() && isEmpty())
			err_list.add_msg(new CHValid_Msg("quadrosc", "Lista vazia" ) );

		for(int j=0; j< dados.size(); j++)
		{
			// Se a linha não estiver vazia devem estar todos os campos preenchidos
			String mask = "--R-R-RRRRR";

			TabError e[] = isIncompletAll( j, mask );
			for(int ii=0; e!=null && ii<e.length; ii++)
				err_list.add_msg(new CHValid_Msg("incomplet", e[ii].msg("Linha %L incompleta: %T - %o") ) );

			//4 Não podem existir entradas duplicadas com a mesma entidade e o mesmo técnico
			String nif_tecn = getColValue("nif", j);
			String ent = getColValue("entidade", j);
			// Se alguns dos campos importantes estiver vazio saltar para validação da linha seguinte
			if(nif_tecn.length()==0 || ent.length()==0 ) continue;

			// Each later row with the same NIF and entidade code is reported against row j, both
			// numbered from 1. For example, matches at rows 1 and 3 give "Linha 3 … linha 1", and
			// three identical rows give three messages.
			for(int k=j+1; k< dados.size(); k++)
			{
				String nif_tecn_2 = getColValue("nif", k);
				if(nif_tecn_2.length()==0 || !nif_tecn.equals(nif_tecn_2) ) continue;
				String ent_2 = getColValue("entidade", k);
				if(ent_2.length()==0 || !ent.equals(ent_2) ) continue;

				err_list.add_msg(new CHValid_Msg("unique",
							"Linha "+(k+1)+": Técnico/Entidade repetido com a linha "+(j+1) ) );
			}
		}

		return err_list;
	}

}
