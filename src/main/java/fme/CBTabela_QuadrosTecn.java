/*
 * Keeps the hiring plan for technical staff on the QuadrosTecn_2 page. Each row holds a functional
 * area and a qualification level (each as a code plus a description), a training area, a date, a
 * duration, an optional company, an establishment, a monthly pay and a social security rate. The
 * company column has a combo only when the page's coluna_coop is "S", and a non-null cboEmpresas
 * marks that mode. on_update keeps code and description columns paired and ties the establishment
 * to the company. It sets the EstabsF1 filter from the company code, clears the establishment when
 * the company changes, and drops establishments read from XML that the matching PromLocal lacks.
 */
package fme;

class CBTabela_QuadrosTecn extends CBTabela
{
	public	 String getPagina() { return "QuadrosTecn"; }
	public SteppedComboBox cboEstabs=null;
	public SteppedComboBox cboEmpresas=null;
	Frame_QuadrosTecn_2 P_2;
	boolean col_coop = false;

	CBTabela_QuadrosTecn()
	{
		tag = "QuadrosTecn";

		P_2 = (Frame_QuadrosTecn_2) fmeFrame.Paginas.getPage("QuadrosTecn_2");
		// If the page is missing, the constructor returns before building any column or handler.
		if( P_2==null ) return;
		started = true;
		col_coop = P_2.coluna_coop.equals("S");

		cols= new CHTabColModel[12];
		cols[0]=new CHTabColModel("n_ordem", 	"Nº", true, true, true, CFLib.VLD_INT );
		cols[1]=new CHTabColModel("area", 		"Área Funcional (id)", true, true, false, null );
		cols[2]=new CHTabColModel("area_d", 	"Área<br>Funcional", false, true, true, null );
		cols[3]=new CHTabColModel("area_form",	"Área de Formação", true, true, true, null );
		cols[4]=new CHTabColModel("habilit", 	"Nível (id)", true, true, false, null );
		cols[5]=new CHTabColModel("habilit_d", 	"Nível de<br>Habilit.", false, true, true, null );
		cols[6]=new CHTabColModel("data", 		"Data prev.<br>contratação", true, true, true, CFLib.VLD_DATA );
		cols[7]=new CHTabColModel("n_meses",	"Duração<br>(meses)", true, true, true, CFLib.VLD_INT );
		// This is the only column whose last flag varies; it follows col_coop.
		cols[8]=new CHTabColModel("empresa", 	"Empresa<br>(proj. cooperação)", true, true, col_coop, null );
		cols[9]=new CHTabColModel("estab",		"Estab.", true, true, true, null );
		cols[10]=new CHTabColModel("remuneracao",	"Remuneração<br>(mensal)", true, true, true, CFLib.VLD_VALOR );
		cols[11]=new CHTabColModel("taxa_segs",		"Taxa de<br>Segurança<br>Social", true, true, true, CFLib.VLD_PERC_0 );

		init_dados(6);
		init_handler( P_2.getJTable_QuadrosTecn_1() );
		P_2.getJTable_QuadrosTecn_1().addKeyListener( new TableKeyListener(this) );
		handler.width = P_2.getJScrollPane_QuadrosTecn_1().getWidth();

		handler.set_col_text(0, .05, "C" );
		handler.set_col_comboS(2, .15, null, CTabelas.AreasFunc,   1, 220);
		handler.set_col_text(3, .19, null );
		handler.set_col_comboS(5, .085, null, CTabelas.NiveisQual,   1, 80);
		handler.set_col_text(6, .12, null );
		handler.set_col_text(7, .08, "R" );
		if(col_coop) cboEmpresas = handler.set_col_comboS(8, .20, null, CTabelas.Empresas, 1, 280);
		// The establishment combo draws from EstabsF1, whose column 3 filter on_update and
		// _filter_populate_estabs set to the company code.
		cboEstabs = handler.set_col_comboFD(9, .075, "C", CTabelas.EstabsF1,  1, 200);
		handler.set_col_text(10, .13, "R" );
		handler.set_col_text(11, .09, "R" );

		started = true;

	}


	void on_update(String colname, int nRow, String v)
	{
		if(colname.equals("habilit_d"))
		{
			String habilit="";
			if(v.length()>0) habilit=CTabelas.NiveisQual.lookup(1,v,0);
			setColValue("habilit", nRow, habilit);
		}

		if(colname.equals("habilit"))
		{
			String habilit_d="";
			if(v.length()>0) habilit_d=CTabelas.NiveisQual.lookup(0,v,1);
			setColValue("habilit_d", nRow, habilit_d);
		}

		if(colname.equals("area_d"))
		{
			String area="";
			if(v.length()>0) area=CTabelas.AreasFunc.lookup(1,v,0);
			setColValue("area", nRow, area);
		}

		if(colname.equals("area"))
		{
			String area_d="";
			if(v.length()>0) area_d=CTabelas.AreasFunc.lookup(0,v,1);
			setColValue("area_d", nRow, area_d);
		}

		if(colname.equals("estab"))
		{
			// Ao ler o XML o estabelecimento terá de existir
			boolean existe=false;
			// While XML is being read, a non-empty establishment must belong to the row's company.
			// The code is the cell text cut one character before the first "-", for example "3 -
			// X" gives "3", so the cell must contain that "-". Company 3 uses the third PromLocal
			// in ListaCoop, while 0 or an empty code uses CBData.PromLocal.
			if(CBData.reading_xml && v.length()>0)
			{
				String empresa="0";
				if( CBData.ListaCoop.started )
				{
					empresa = getColValue("empresa", nRow);
					if(empresa.length()>0)
						empresa=empresa.substring(0, empresa.indexOf("-")-1);
				}

				int emp = empresa.length()>0 ? Integer.parseInt(empresa) : 0;
				if (emp>0)
				{
					CBTabela_PromLocal pl = (CBTabela_PromLocal)CBData.ListaCoop.Lista_PromLocal.elementAt(emp-1);
					existe = pl.existe_estab(v);
				}
				else existe = CBData.PromLocal.existe_estab(v);

				// A missing establishment is cleared and the method returns at once, skipping the
				// filter step and the repaint.
				if( !existe )
				{
					on_update("estab", nRow, "");
					setColValue("estab", nRow, "");
					return;
				}
			}

			// Criar um filtro para populate do ComboBox
			if(v.length()>0)
			{
				String empresa="0";
				if( CBData.ListaCoop.started)
				{
					empresa = getColValue("empresa", nRow);
					if(empresa.length()>0)
						empresa=empresa.substring(0, empresa.indexOf("-")-1);
				}

				// The filter value is "0" when ListaCoop is not started and an empty string when
				// the company cell is empty.
				CTabelas.EstabsF1.set_filter(3, empresa);
			}
		}

		if(colname.equals("empresa"))
		{
			// A new company clears the establishment, but only when the company combo exists.
			if(cboEmpresas!=null)
			{
				setColValue("estab", nRow, "");
				on_update("estab", nRow, "");
			}
		}

		handler.j.repaint();
	}

	boolean existem_estabs()
	{
		// Verifica se já existem estabelecimentos introduzidos
		for(int i=0; i<dados.size(); i++)
		{
			if(getColValue("estab", i).length()>0) return true;
		}

		return false;
	}

	void limpar_estabs()
	{
		// Limpa o estabelecimento de todas as linhas
		for(int i=0; i<dados.size(); i++)
		{
			setColValue("estab", i, "" );
			// With an empty value, the estab branch changes nothing, so this call only triggers
			// the repaint.
			on_update("estab", i, "");
		}
	}

	void _filter_populate_estabs(SteppedComboBox cboEstabs, int row)
	{
		String empresa="0";
		// Unlike on_update, the company is read only when the company combo exists; otherwise the
		// filter is "0".
		if( cboEmpresas!=null )
		{
			empresa = getColValue("empresa", row);
			if(empresa.length()>0) empresa=empresa.substring(0, empresa.indexOf("-")-1);
		}

		String estabs = getColValue("estab", row);

		CTabelas.EstabsF1.set_filter(3, empresa);
		CTabelas.EstabsF1._populateComboBox(cboEstabs, 0);
		if(estabs.length()>0)
		{
			// Reselects the row's current establishment at one past the EstabsF1 index; an unknown
			// code leaves the combo as populated.
			int n = CTabelas.EstabsF1.getIndexFromCode(estabs);
			if(n>=0)
			{
				cboEstabs.setSelectedIndex(n+1);
			}
		}
	}

	String on_xml(String tag, int row, String v)
	{
		String s="";

		if(tag.equals("habilit"))
			s+=_lib.xml_encode("habilit_d", getColValue("habilit_d", row) );
		if(tag.equals("area"))
			s+=_lib.xml_encode("area_d", getColValue("area_d", row) );
		// Writes the company under the tag emp as its numeric code, cut out the same way as in
		// on_update.
		if(tag.equals("empresa"))
		{
			String emp = "";
			if(v.length()>0) emp = v.substring(0, v.indexOf("-")-1);
			s+=_lib.xml_encode("emp", emp );
		}

		return s;
	}

	CHValid_Grp validar(CHValid_Grp err_list)
	{
		handler.stop_editing();
		if(err_list==null) err_list = new CHValid_Grp(this, "Contratação de quadros técnicos");

		// A lista vazia só é erro se existirem investimentos das classes 315 ou 401
		boolean qinv=false;
		for(int i=0; i<CBData.QInv.dados.size();i++)
		{
			if(CBData.QInv.getColValue("classe", i).equals("315") ||
				 CBData.QInv.getColValue("classe", i).equals("401") )
			{ qinv=true; break; }
		}

		if( isEmpty() && qinv )
			err_list.add_msg(new CHValid_Msg("quadros", "Lista vazia" ) );

		for(int i=0; i<dados.size(); i++)
		{
			// Positions follow cols: every column except area, habilit and empresa is required,
			// and empresa becomes required in cooperation mode.
			StringBuffer mask = new StringBuffer("R-RR-RRR-RRR");
			if( col_coop )
			{
				mask.setCharAt(this.getColIndex("empresa"), 'R');
			}

			TabError[] e = isIncompletAll(i, mask.toString());
			for(int ii=0; e!=null && ii<e.length; ii++)
					err_list.add_msg(new CHValid_Msg("incomplet",
						e[ii].msg("Linha %L incompleta: %T - %o")));

			// Validação da área funcional
			if( !getColValue("area_d", i).equals("") )
			{
				String area = getColValue("area", i);
				// With turismo "1", area codes starting with 1 are invalid, and otherwise codes
				// starting with 2 are; for example, area 21 fails only outside turismo.
				if( (CBData.turismo.equals("1") && area.startsWith("1")) ||
					 (!CBData.turismo.equals("1") && area.startsWith("2")) )
				{
						err_list.add_msg(new CHValid_Msg("qtecnicos",
								"Linha "+(i+1)+": Área Funcional inválida") );
				}
			}
		}

		return err_list;
	}

}
