/*
 * Binds the company-size section of a form page to named fields, validates it and explains it.
 * initialize() registers option and text fields on the page's widgets, and on_update() and
 * after_open() set a warning label from check_pme(). validar() collects messages for empty fields,
 * and simular_pme() renders an HTML breakdown. check_pme() and simular_pme() both add the
 * promoter's own figures to those of qualifying rows in CBData.Socios and CBData.Participacoes,
 * then classify the totals with the same thresholds, so a change to that rule must be made in
 * both.
 */
package fme;

class CBRegisto_Dimensao extends CBRegisto
{
	/**
	 * The same key is looked up in the no-argument constructor, so both must stay equal.
	 */
	public String getPagina() { return "IdProm_3"; } 
	/**
	 * Source of every widget wired in initialize() and of the warning label; it stays null when
	 * the lookup finds no page.
	 */
	Frame_IdProm_3 IdProm_3 = null;

	CBRegisto_Dimensao()
	{
		// When no page is registered under this key the constructor returns early and initialize()
		// never runs: no fields are added, and tag and started keep their defaults.
		IdProm_3 = (Frame_IdProm_3)fmeFrame.Paginas.getPage("IdProm_3");
		if(IdProm_3 == null)
			return;

		initialize();
	}

	/**
	 * Takes the page directly and skips the lookup; page must be non-null because initialize()
	 * calls its getters.
	 */
	CBRegisto_Dimensao(Frame_IdProm_3 page)
	{
		IdProm_3 = page;
		initialize();
	}

	void initialize()
	{
		tag="Dimensao";
		started = true;

		// The four codes are listed in the same order as the checkboxes added below, micro through
		// non-SME. check_pme() compares them as text, which matches numeric order only while every
		// code is a single digit.
		String opt_vl[] = { "1","2","3","4" };
		CHCampo_Opt opt_dim = new CHCampo_Opt("dimensao",opt_vl,this);
		opt_dim.addComponent(IdProm_3.getJCheckBox_Micro());
		opt_dim.addComponent(IdProm_3.getJCheckBox_Pequena());
		opt_dim.addComponent(IdProm_3.getJCheckBox_Media());
		opt_dim.addComponent(IdProm_3.getJCheckBox_NaoPME());
		opt_dim.dummy = IdProm_3.jCheckBox_DimensaoClear;
		Campos.add(opt_dim);

		Campos.add(new CHCampo_Text("n_uta",IdProm_3.getJTextField_nUTAs_pme(),CFLib.VLD_VALOR,this));
		Campos.add(new CHCampo_Text("activo",IdProm_3.getJTextField_Activo_pme(),CFLib.VLD_VALOR_0,this));
		Campos.add(new CHCampo_Text("vol_neg",IdProm_3.getJTextField_VolNeg_pme(),CFLib.VLD_VALOR_0,this));
		CHCampo_Opt opt_s = new CHCampo_Opt("socios_mais",this);
		// Both yes/no groups use the values "1" and "0"; on_update() and simular_pme() treat "1"
		// as the answer that triggers their notices.
		opt_s.setOptions("1","0");
		opt_s.addComponent(IdProm_3.getJCheckBox_sociosSim());
		opt_s.addComponent(IdProm_3.getJCheckBox_sociosNao());
		opt_s.dummy = IdProm_3.jCheckBox_sociosClear;
		Campos.add(opt_s);
		CHCampo_Opt opt_p = new CHCampo_Opt("part_mais",this);
		opt_p.setOptions("1","0");
		opt_p.addComponent(IdProm_3.getJCheckBox_partSim());
		opt_p.addComponent(IdProm_3.getJCheckBox_partNao());
		opt_p.dummy = IdProm_3.jCheckBox_partClear;
		Campos.add(opt_p);
	}

	boolean tem_dados()
	{
		// True only when dimension, UTAs, assets and both yes/no answers are filled; vol_neg is
		// not part of this test.
		boolean ok=true;
		ok &= (getByName("dimensao").v.length() > 0);
		ok &= (getByName("n_uta").v.length() > 0);
		ok &= (getByName("activo").v.length() > 0);
		ok &= (getByName("socios_mais").v.length() > 0);
		ok &= (getByName("part_mais").v.length() > 0);
		return ok;
	}

	void after_open()
	{ 
		// Refreshes the warning label from the stored values when the page opens.
		on_update("");
	}
	
	void on_update(String tag)
	{ 
		// The mismatch warning takes priority. The second message appears only when the data is
		// complete, the totals agree with the declared size, at least one yes/no answer is "1",
		// and the declared code is "1" to "3", since "4" is the only code not below "4". Otherwise
		// the label is cleared.
		if(tem_dados() && (!check_pme()) )
			IdProm_3.jLabel_aviso_pme2.setText("<html><u>Os dados veiculados parecem contradizer a dimensão assinalada</u></html>");
		else if( tem_dados() && (getByName("part_mais").v.equals("1") || getByName("socios_mais").v.equals("1") ) && (getByName("dimensao").v.compareTo("4") < 0 ) )
			IdProm_3.jLabel_aviso_pme2.setText("<html>Os dados veiculados não permitem aferir a dimensão, que será objecto de verificação complementar em sede de Análise.</html>");
		else
			IdProm_3.jLabel_aviso_pme2.setText("");
	}

	CHValid_Grp validar(CHValid_Grp err_list,String cp)
	{
		String titulo = "Aferição do escalão dimensional do Promotor";
		// cp is appended as given to the section title.
		if(cp.length() > 0)
			titulo += cp;

		// A caller may pass an existing group so messages from several records build up in one
		// list; null starts a new group with the title above.
		if(err_list == null )
				err_list = new CHValid_Grp(this,titulo);

		// Runs before the emptiness checks below, which read the field state it leaves.
		extract();

		if(getByName("dimensao").isEmpty())
			err_list.add_msg(new CHValid_Msg("dimensao", "Dimensão - %o"));

		// UTAs, volume e activo só obrigatórios se a actividade começou antes do ano da candidatura
		int ano_cand = (int)CBData.Params.getByName("ano_cand").valueAsDouble();
		// Without a usable start date the year equals ano_cand, so the three figures below stay
		// optional.
		int ano=ano_cand;
		String v=CBData.Promotor.getByName("dt_inicio_act").v;
		// Only a 10-character date is parsed, taking its first four characters as the year. For
		// "2015-03-01" ano is 2015, and with ano_cand 2016 the figures become required unless
		// carac_jur is "199". A 10-character value whose first four characters are not digits
		// throws NumberFormatException.
		if(v.length() == 10)
			ano = Integer.parseInt(v.substring(0,4));

		if( ano < ano_cand && !CBData.Promotor.getByName("carac_jur").v.equals("199")  )
		{
				if(getByName("n_uta").isEmpty())
					err_list.add_msg(new CHValid_Msg("n_uta","Nº UTAs - %o"));
				if(getByName("vol_neg").isEmpty())
					err_list.add_msg(new CHValid_Msg("vol_neg","Volume de Negócios - %o"));
				if(getByName("activo").isEmpty())
					err_list.add_msg(new CHValid_Msg("activo","Activo - %o"));
		}

		if(getByName("socios_mais").isEmpty())
			err_list.add_msg(new CHValid_Msg("socios_mais","Os sócios indicados têm outros sócios ou participações ? - %o"));
		if(getByName("part_mais").isEmpty())
			err_list.add_msg(new CHValid_Msg("part_mais","As participadas indicadas têm outros sócios ou participações ? - %o"));
		return err_list;
	}

	boolean check_pme()
	{
		// Totals start from the promoter's own figures in this record.
		double n_pt_tt=0,vol_neg_tt=0,activo_tt=0; 
		double n_pt=0,vol_neg=0,activo=0,perc=0;
		
		n_pt=_lib.to_double(getByName("n_uta").v);
		vol_neg=_lib.to_double(getByName("vol_neg").v);
		activo=_lib.to_double(getByName("activo").v);

		n_pt_tt += n_pt;
		vol_neg_tt += vol_neg;
		activo_tt += activo;

		// A partner row counts only when isIncomplet() returns null, tipo_soc is neither "01" nor
		// "08", and perc is at least 25.
		for(int i=0;i<CBData.Socios.dados.size();i++)
		{
			String mask = CBData.Socios.getMask(i);
			if( (CBData.Socios.isIncomplet(i,mask)) != null )
				continue;
			String tipo_soc = CBData.Socios.getColValue("tipo_soc",i);
			if( tipo_soc.equals("01") || tipo_soc.equals("08"))
				continue;
			perc=_lib.to_double(CBData.Socios.getColValue("perc",i));
			if(perc < 25)
				continue;

			n_pt=_lib.to_double(CBData.Socios.getColValue("uta",i));
			vol_neg=_lib.to_double(CBData.Socios.getColValue("vol_neg",i));
			activo=_lib.to_double(CBData.Socios.getColValue("activo",i));

			// Holdings from 25 up to but not including 50 percent add that share of each figure;
			// 50 percent or more add the full figures. Example: perc 30 with 20 UTAs and 5,000,000
			// turnover adds 6 UTAs and 1,500,000.
			if(perc < 50)
			{
				n_pt_tt += perc*n_pt/100;
				vol_neg_tt += perc*vol_neg/100;
				activo_tt += perc*activo/100;
			}
			else
			{
				n_pt_tt += n_pt;
				vol_neg_tt += vol_neg;
				activo_tt += activo;
			}
		}

		// Participations use the same completeness rule and the same 25 and 50 percent rules, with
		// no type filter.
		for(int i=0;i<CBData.Participacoes.dados.size();i++)
		{
			String mask = CBData.Participacoes.getMask(i);
			if( (CBData.Participacoes.isIncomplet(i,mask)) != null )
				continue;

			perc=_lib.to_double(CBData.Participacoes.getColValue("perc",i));
			if(perc < 25)
				continue;

			n_pt=_lib.to_double(CBData.Participacoes.getColValue("uta",i));
			vol_neg=_lib.to_double(CBData.Participacoes.getColValue("vol_neg",i));
			activo=_lib.to_double(CBData.Participacoes.getColValue("activo",i));

			if(perc < 50)
			{
				n_pt_tt += perc*n_pt/100;
				vol_neg_tt += perc*vol_neg/100;
				activo_tt += perc*activo/100;
			}
			else
			{
				n_pt_tt += n_pt;
				vol_neg_tt += vol_neg;
				activo_tt += activo;
			}
		}

		String tipo_pme="4";

		   // With zero total UTAs the computed code is empty and any declared code passes. Each
		   // size needs UTAs below its ceiling and either turnover or assets within its limit.
		   // Example: a promoter with 8 UTAs, 1,500,000 turnover and 3,000,000 assets, plus the 30
		   // percent partner above with 5,000,000 assets, gives 14 UTAs, 3,000,000 and 4,500,000,
		   // so code "2".
		   if(n_pt_tt == 0)
				tipo_pme="";
		else if( (n_pt_tt < 10) &&  ( (vol_neg_tt <= 2000000) || (activo_tt <= 2000000) )  )
			tipo_pme="1";
		else if( (n_pt_tt < 50) &&  ( (vol_neg_tt <= 10000000) || (activo_tt <= 10000000) )  )
			tipo_pme="2";
		else if( (n_pt_tt < 250) && ( (vol_neg_tt <= 50000000) || (activo_tt <= 43000000) )  )
			tipo_pme="3";

		// A declared code below the computed one fails, so declaring "1" in the example returns
		// false; declaring a larger size than the figures show passes.
		if(getByName("dimensao").v.compareTo(tipo_pme) < 0)
			return false;
		return true;
	}

	String simular_pme()
	{
		double n_pt_tt=0,vol_neg_tt=0,activo_tt=0; 
		double n_pt=0,vol_neg=0,activo=0,perc=0;
		// Slots 0 to 4 hold NIF, name, UTAs, turnover and assets, and the array is overwritten for
		// each row. Only slots 2 to 4 are set for the promoter row because html_tr() reads that
		// row's NIF and name from CBData.Promotor.
		String reg[] = { "","","","","" };
			
		reg[2] = getByName("n_uta").v;
		reg[3] = getByName("vol_neg").v;
		reg[4] = getByName("activo").v;
		n_pt_tt += _lib.to_double(reg[2]);
		vol_neg_tt += _lib.to_double(reg[3]);
		activo_tt += _lib.to_double(reg[4]);

		String html="<html>";

		html += "<head></head>";

		html += "<body>";
		// This notice uses the same yes/no test as the second message in on_update().
		if(getByName("part_mais").v.equals("1") || getByName("socios_mais").v.equals("1") )
			html += "<font color='#CC0000'><strong>Cálculo com base apenas nos Sócios e Participações directas</strong></font><br><br>";

		html += "<table border='0' cellspacing='1' cellpadding='1'>";
		html += "<font color='#990000'>";
		html += "<tr bgcolor='#AAAAAA'>";
		html += "<td width='90'>NIF</td>";
		html += "<td>Designação</td>";
		html += "<td width='100' align='center'>Tipo</td>";
		html += "<td width='50' align='right'>%</td>";
		html += "<td width='60' align='right'>Nº PT</td>";
		html += "<td width='100' align='right'>Vol. Negócios</td>";
		html += "<td width='100' align='right'>Activo</td>";
		html += "</tr>";
		html += "</font>";

		html += html_tr(0,0,"100","",reg);

		// The row filters and weighting repeat check_pme(), so the TOTAL row shows the same totals
		// that method classifies.
		for(int i=0;i<CBData.Socios.dados.size();i++)
		{
			String mask = CBData.Socios.getMask(i);
			if( (CBData.Socios.isIncomplet(i,mask)) != null )
				continue;
			String tipo_soc = CBData.Socios.getColValue("tipo_soc",i);
			if( tipo_soc.equals("01") || tipo_soc.equals("08"))
			{
				continue;
			}
			perc=_lib.to_double(CBData.Socios.getColValue("perc",i));
			if(perc < 25)
				continue;

			n_pt=_lib.to_double(CBData.Socios.getColValue("uta",i));
			vol_neg=_lib.to_double(CBData.Socios.getColValue("vol_neg",i));
			activo=_lib.to_double(CBData.Socios.getColValue("activo",i));

			// A pc of 100 for a holding of 50 percent or more reproduces check_pme()'s full-figure
			// branch in one formula.
			double pc = (perc < 50) ? perc : 100;
			reg[2] = _lib.to_string(pc*n_pt/100);
			reg[3] = _lib.to_string(pc*vol_neg/100);
			reg[4] = _lib.to_string(pc*activo/100);
			n_pt_tt += pc*n_pt/100;
			vol_neg_tt += pc*vol_neg/100;
			activo_tt += pc*activo/100;

			reg[0] = CBData.Socios.getColValue("nif",i);
			reg[1] = CBData.Socios.getColValue("design",i);
			// perc+"" yields text such as "30.0", which html_tr() parses back to a number.
			html += html_tr(-1,1,perc+"","",reg);
		}

		for(int i=0;i<CBData.Participacoes.dados.size();i++)
		{
			String mask = CBData.Participacoes.getMask(i);
			if( (CBData.Participacoes.isIncomplet(i,mask)) != null )
				continue;

			perc=_lib.to_double(CBData.Participacoes.getColValue("perc",i));
			if(perc < 25)
				continue;

			n_pt=_lib.to_double(CBData.Participacoes.getColValue("uta",i));
			vol_neg=_lib.to_double(CBData.Participacoes.getColValue("vol_neg",i));
			activo=_lib.to_double(CBData.Participacoes.getColValue("activo",i));

			if(perc < 50)
			{
				reg[2] = _lib.to_string(perc*n_pt/100);
				reg[3] = _lib.to_string(perc*vol_neg/100);
				reg[4] = _lib.to_string(perc*activo/100);
				n_pt_tt += perc*n_pt/100;
				vol_neg_tt += perc*vol_neg/100;
				activo_tt += perc*activo/100;
			}
			else
			{
				reg[2] = _lib.to_string(n_pt);
				reg[3] = _lib.to_string(vol_neg);
				reg[4] = _lib.to_string(activo);
				n_pt_tt += n_pt;
				vol_neg_tt += vol_neg;
				activo_tt += activo;
			}

			reg[0] = CBData.Participacoes.getColValue("nif",i);
			reg[1] = CBData.Participacoes.getColValue("design",i);
			html += html_tr(-1,1,perc+"","",reg);
		}

		html += "<tr bgcolor='#AAAAAA'>";
		html += "<td colspan='4'>TOTAL</td>";
		html += html_td(_lib.to_format(n_pt_tt),"r","");
		html += html_td(_lib.to_format(vol_neg_tt),"r","");
		html += html_td(_lib.to_format(activo_tt),"r","");
		html += "</tr>";
		html += "</table>";
		

		// The reference table repeats the thresholds coded below as fixed text; changing either
		// requires changing the other.
		html += "<br><table bgcolor='#EEEEEE' align='center' width='350' border='0' cellspacing='1' cellpadding='1'>";

		html += "<font color='#FFFFFF'><tr style='text-align:center'>";
		html += "<td height='70' width='80' bgcolor='#B6B6B6'>Categoria da Empresa </td>";
		html += "<td width='80' bgcolor='#B6B6B6'>Efectivos: Unidade de Trabalho-Ano (UTA) </td>";
		html += "<td width='80' bgcolor='#B6B6B6'>Volume de negócios anual </td>";
		html += "<td width='30' bgcolor='#B6B6B6'></td>";
		html += "<td width='80' bgcolor='#B6B6B6'>Balanço total anual </td>";
		html += "</tr></font>";

		html += "<tr style='text-align:center'>";
		html += "<td height='50' width='80' bgcolor='#C1C1C1'>Média</td>";
		html += "<td width='80' bgcolor='#C1C1C1'> &lt; 250 </td>";
		html += "<td width='80' bgcolor='#C1C1C1'> &lt;= 50 milhões de euros </td>";
		html += "<td width='30' bgcolor='#C1C1C1'>ou</td>";
		html += "<td width='80' bgcolor='#C1C1C1'> &lt;= 43 milhões de euros </td>";
		html += "</tr>";

		html += "<tr style='text-align:center'>";
		html += "<td height='50' width='80' bgcolor='#D3D3D3'>Pequena</td>";
		html += "<td width='80' bgcolor='#D3D3D3'> &lt; 50 </td>";
		html += "<td width='80' bgcolor='#D3D3D3'> &lt;= 10 milhões de euros </td>";
		html += "<td width='30' bgcolor='#D3D3D3'>ou</td>";
		html += "<td width='80' bgcolor='#D3D3D3'> &lt;= 10 milhões de euros </td>";
		html += "</tr>";
		html += "<tr style='text-align:center'>";
		html += "<td height='50' width='80' bgcolor='#E2E2E2'>Micro</td>";
		html += "<td width='80' bgcolor='#E2E2E2'> &lt; 10 </td>";
		html += "<td width='80' bgcolor='#E2E2E2'> &lt;= 2 milhões de euros </td>";
		html += "<td width='30' bgcolor='#E2E2E2'>ou</td>";
		html += "<td width='80' bgcolor='#E2E2E2'> &lt;= 2 milhões de euros </td>";
		html += "</tr>";
		html += "</table>";


		String tipo_pme="Não PME";

		   // Unlike check_pme() there is no zero-UTA case, so totals of 0 UTAs with turnover or
		   // assets up to 2,000,000 are labelled micro.
		   if( (n_pt_tt < 10) &&  ( (vol_neg_tt <= 2000000) || (activo_tt <= 2000000) )  )
			tipo_pme="Micro Empresa";
		else if( (n_pt_tt < 50) &&  ( (vol_neg_tt <= 10000000) || (activo_tt <= 10000000) )  )
			tipo_pme="Pequena Empresa";
		else if( (n_pt_tt < 250) && ( (vol_neg_tt <= 50000000) || (activo_tt <= 43000000) )  )
			tipo_pme="Média Empresa";


		html += "<br><br>De acordo com os dados preenchidos, e com a tabela apresentada, esta empresa afigura-se como <strong>"+tipo_pme+"</strong>.";

		html += "<br>&nbsp;</body></html>";
		
		return html;
	}

	String html_tr(int i,int nivel,String perc_txt,String link,String []reg)
	{
		// perc_txt must be numeric text. The promoter row passes "100" and other rows pass a
		// double turned into text; a non-numeric value throws NumberFormatException.
		double perc=Double.parseDouble(perc_txt);

		String html="";
		String bgcolor="";

		if( nivel == 0 )
			bgcolor="bgcolor='#C3C3C3'";
		if( nivel == 1 )
			bgcolor="bgcolor='#D8D8D8'";

		// Level 0 is the promoter row: NIF and name come from CBData.Promotor, the type and
		// percent cells stay empty, and the method returns here.
		if(nivel == 0)
		{
			html += "<tr "+bgcolor+">";
			html += html_td(CBData.Promotor.getByName("nif").v,"","");
			html += html_td(CBData.Promotor.getByName("nome").v,"","");
			html += html_td("","","");
			html += html_td("","c","");

			html += html_td(_lib.to_format(_lib.to_double(reg[2])),"r","");
			html += html_td(_lib.to_format(_lib.to_double(reg[3])),"r","");
			html += html_td(_lib.to_format(_lib.to_double(reg[4])),"r","");
			html += "</tr>";
			return html;
		}

		// Other levels show the NIF and name from reg, an empty type cell, the percentage followed
		// by "%", and then the three figures.
		html += "<tr "+bgcolor+">";

		html += html_td(reg[0],"","");
		html += html_td(reg[1],"","");
		html += html_td("","c","");
		html += html_td(_lib.to_format(perc)+"%","r","");

		html += html_td(_lib.to_format(_lib.to_double(reg[2])),"r","");
		html += html_td(_lib.to_format(_lib.to_double(reg[3])),"r","");
		html += html_td(_lib.to_format(_lib.to_double(reg[4])),"r","");
		return html;
	}

	String html_td(String s,String align,String c)
	{
		// Any non-empty c switches the font to a fixed colour, and its text is not used. An align
		// of "r" or "c" selects right or centre alignment, and any other value gives none.
		if(c.length() > 0) c="color='#990066'";
		if(align.equals("r")) align=" align='right'";
		else if(align.equals("c")) align=" align='center'";
		else align="";
		s = "<td"+align+"><font "+c+">"+s+"</font></td>";
		return s;
	}
}
