/*
 * Keeps a table of external-entity fees for certification work. Each row holds an entity, a
 * category, cost per hour and hours for four years, and the derived per-year and overall costs.
 * The constructor sets the column model, handler and header, and then registers for changes to the
 * candidacy year. Edits arrive through on_update, which keeps the category id and its label in
 * step and recomputes the row's costs and the page's grand total. After a file load, after_open
 * recomputes every row, because per-cell recalculation is skipped while XML is read.
 */
package fme;

class CBTabela_Honorarios extends CBTabela {
    // ... 17 tabela_honorarios
    Frame_Honorarios PAG;

    @Override
    public String getPagina() {
	return "Honorarios";
    }

    /**
     * When the page is not registered, the constructor returns before initialize, so started stays
     * false and both on_external_update and validar do nothing.
     */
    CBTabela_Honorarios () {
	tag  = "Honorarios";
	PAG = (Frame_Honorarios) fmeFrame.Paginas.getPage ("Honorarios");
	if (PAG == null) return;

	initialize ();
    }
    
    void initialize () {
	
	force_xml = true;

	// inicializa o modelo de dados
	started = true;
	
	// There are 17 columns. Index 2 holds the category id and is hidden, while index 3 shows its
	// label. Indices 4 to 11 are user inputs and 12 to 16 are computed costs, which are marked
	// differently in the fourth argument from the inputs they derive from.
	cols = new CHTabColModel[17];
	
	cols[0] = new CHTabColModel ("n_ordem",    "Nº",   true, false, true, null);
	cols[1] = new CHTabColModel ("entidade",    "Entidade<br>Externa", true, true, true, null);
	cols[2] = new CHTabColModel ("categ",    "Categoria (id)", true, false, false, null);	// escondida
	cols[3] = new CHTabColModel ("categ_d",   "Categoria", false, true, true, null);
	
	cols[4] = new CHTabColModel ("custo_hora_0",   "Custo/Hora - Ano 0",       true,  true,  true,  CFLib.VLD_VALOR_0);
	cols[5] = new CHTabColModel ("custo_hora_1",   "Custo/Hora - Ano 1",       true,  true,  true,  CFLib.VLD_VALOR_0);
	cols[6] = new CHTabColModel ("custo_hora_2",   "Custo/Hora - Ano 2",       true,  true,  true,  CFLib.VLD_VALOR_0);
	cols[7] = new CHTabColModel ("custo_hora_3",   "Custo/Hora - Ano 3",       true,  true,  true,  CFLib.VLD_VALOR_0);	
	
	cols[8] = new CHTabColModel ("n_horas_0",   "Nº Horas Afectas - Ano 0",       true,  true,  true,  CFLib.VLD_VALOR_0);
	cols[9] = new CHTabColModel ("n_horas_1",   "Nº Horas Afectas - Ano 1",       true,  true,  true,  CFLib.VLD_VALOR_0);	
	cols[10] = new CHTabColModel ("n_horas_2",   "Nº Horas Afectas - Ano 2",      true,  true,  true,  CFLib.VLD_VALOR_0);	
	cols[11] = new CHTabColModel ("n_horas_3",   "Nº Horas Afectas - Ano 3",      true,  true,  true,  CFLib.VLD_VALOR_0);
	
	cols[12] = new CHTabColModel ("custo_0",   "Custo total<br>ano 0",	       true,  false,  true,  CFLib.VLD_VALOR);
	cols[13] = new CHTabColModel ("custo_1",   "Custo total<br>ano 1",	       true,  false,  true,  CFLib.VLD_VALOR);
	cols[14] = new CHTabColModel ("custo_2",   "Custo total<br>ano 2",	       true,  false,  true,  CFLib.VLD_VALOR);
	cols[15] = new CHTabColModel ("custo_3",   "Custo total<br>ano 3",	       true,  false,  true,  CFLib.VLD_VALOR);
	cols[16] = new CHTabColModel ("custo_total",   "Custo total",	       true,  false,  true,  CFLib.VLD_VALOR);
		
	init_dados (6);
	init_handler (PAG.getJTable_Honorarios());     // associa a jTable ao handler
	// listener de teclado da tabela
	PAG.getJTable_Honorarios().addKeyListener(
	    new TableKeyListener (this));
	
	handler.width = PAG.getJScrollPane_Honorarios().getWidth()-20;
	// This must run after started is set, or it returns at once. With an empty tag the year branch
	// is skipped, so the grouped header is built with the default labels Ano 0 to Ano 3.
	on_external_update ("");  // inicialização dos Headers da tabela merged.
	handler.set_col_text   (0, 0.05, "C");            // coluna texto 5% centrada
	handler.set_col_text   (1, 0.165, null);          // coluna texto 16.5% (sem opções)

	// Column 3 is edited through a combo filled from the Categorias table. The id-to-label mapping
	// for the hidden column 2 is then kept in on_update.
	handler.set_col_comboS (3, 0.15, null, CTabelas.Categorias, 1,320);
	handler.set_col_text   (4, 0.08, "R");            // coluna texto 8% right
	handler.set_col_text   (5, 0.08, "R");            // coluna texto 8% right
	handler.set_col_text   (6, 0.08, "R");            // coluna texto 8% right
	handler.set_col_text   (7, 0.08, "R");            // coluna texto 8% right
	handler.set_col_text   (8, 0.08, "R");            // coluna texto 8% right
	handler.set_col_text   (9, 0.08, "R");            // coluna texto 8% right
	handler.set_col_text   (10, 0.08, "R");            // coluna texto 8% right
	handler.set_col_text   (11, 0.08, "R");            // coluna texto 8% right
	handler.set_col_text   (12, 0.13, "R");            // coluna texto 13% right
	handler.set_col_text   (13, 0.13, "R");            // coluna texto 13% right
	handler.set_col_text   (14, 0.13, "R");            // coluna texto 13% right
	handler.set_col_text   (15, 0.13, "R");            // coluna texto 13% right
	handler.set_col_text   (16, 0.13, "R");            // coluna texto 13% right		
		
	// After this registration, changes to ano_cand reach on_external_update, which relabels the
	// year columns and rebuilds the header.
	CBData.Params.bind_ano_cand_update (this);  // ano cand. alterado, update cols
    }

    /**
     * Every change first renumbers column 0. Setting categ looks its id up in Categorias column 0
     * and writes the label from column 1 into categ_d, while setting categ_d does the reverse. An
     * empty value clears the partner column instead of calling lookup.
     */
    @Override
    void on_update (String colname, int nRow, String v) {          // update a coluna
	numerar(0);
	if (colname.equals("categ")) { 
	    String categoria_d = "";
	    if ( v.length() > 0)  categoria_d = CTabelas.Categorias.lookup (0, v, 1);
	    setColValue ("categ_d", nRow, categoria_d);
	}	
	if (colname.equals("categ_d")) { 
	    String categoria = "";
	    if ( v.length() > 0)  categoria = CTabelas.Categorias.lookup (1, v, 0);
	    setColValue ("categ", nRow, categoria);
	}
	// Only edits to an hourly cost or an hour count trigger recalculation, and not while XML is
	// being read. Rows loaded from a file are recomputed later in bulk by after_open.
	if ((!CBData.reading_xml) &&
	    (colname.startsWith ("custo_hora_") ||
	     colname.startsWith ("n_horas_")))
	    calc_custo_tecnico (nRow);	
    }

    // recalcula os custos da linha e o total geral
    void calc_custo_tecnico (int nRow) {
	// lê valores custo_hora_x e n_horas_x 
	double custo_hora_0 = _lib.to_double (getColValue ("custo_hora_0", nRow));
	double custo_hora_1 = _lib.to_double (getColValue ("custo_hora_1", nRow));
	double custo_hora_2 = _lib.to_double (getColValue ("custo_hora_2", nRow));
	double custo_hora_3 = _lib.to_double (getColValue ("custo_hora_3", nRow));

	double n_horas_0    = _lib.to_double (getColValue ("n_horas_0", nRow));
	double n_horas_1    = _lib.to_double (getColValue ("n_horas_1", nRow));
	double n_horas_2    = _lib.to_double (getColValue ("n_horas_2", nRow));
	double n_horas_3    = _lib.to_double (getColValue ("n_horas_3", nRow));

	// calcula custo_x
	double custo_0 = _lib.round (custo_hora_0) * _lib.round (n_horas_0);
	// Each year's cost is the product of the rounded hourly cost and the rounded hours. For
	// example, 20 × 10 in year 0 and 25 × 4 in year 1, with other years empty, gives custo_0 =
	// 200, custo_1 = 100 and custo_total = 300.
	double custo_1 = _lib.round (custo_hora_1) * _lib.round (n_horas_1);
	double custo_2 = _lib.round (custo_hora_2) * _lib.round (n_horas_2);
	double custo_3 = _lib.round (custo_hora_3) * _lib.round (n_horas_3);
	double custo_total = _lib.round (custo_0 + custo_1 + custo_2 + custo_3);	

	// actualiza a tabela
	setColValue ("custo_0", nRow, _lib.to_string (custo_0));
	setColValue ("custo_1", nRow, _lib.to_string (custo_1));
	setColValue ("custo_2", nRow, _lib.to_string (custo_2));
	setColValue ("custo_3", nRow, _lib.to_string (custo_3));
	// custo_total is written before the page total is refreshed, because getSum reads this column
	// across all rows and so includes the row just recalculated.
	setColValue ("custo_total", nRow, _lib.to_string (custo_total));
	// actualiza o total geral
	((Frame_Honorarios)fmeFrame.Paginas.getPage("Honorarios")).getJTextField_Total().setText 
	    (_lib.to_format (getSum ("custo_total")));
    }

    // calcula o valor geral de cada linha
    void calc_custo_total() {
	// Each iteration also rewrites the page total. Once the loop ends, the field holds the sum
	// over every row's fresh custo_total.
	for (int i=0; i<dados.size(); i++)
	    calc_custo_tecnico (i);
    }

    /**
     * Called after a file is opened, so the computed columns and the total reflect the loaded
     * inputs.
     */
    void after_open() { calc_custo_total(); }

    @Override
    String on_xml (String tag, int row, String v) {     // adiciona titulo ao campo na tabela
	// When the category id is written, its label is added alongside it in the XML. Every other tag
	// adds nothing.
	String s = "";
	if (tag.equals("categ"))
	    s += _lib.xml_encode ("categ_d", getColValue ("categ_d", row));
	return s;
    }

    @Override
    public void on_external_update (String tag) { 	// actualiza o titulo das colunas
	// construtor ainda não completado
	if (!started) return;
	
	// These default labels are used when the tag is not ano_cand or the year is not positive. A
	// year value N gives the labels N, N+1, N+2 and N+3 for years 0 to 3, and these are copied
	// into both the column names and the header cells.
	String[] anos = { "Ano 0", "Ano 1", "Ano 2", "Ano 3" };
	 // atualiza nome das colunas com ano_cand
	if (tag.equals ("ano_cand")) {
	    int ano = (int) CBData.Params.getByName ("ano_cand").valueAsDouble();
	    if (ano > 0) {
		anos[3] = Integer.toString (ano+3);	
		anos[2] = Integer.toString (ano+2);
		anos[1] = Integer.toString (ano+1);
		anos[0] = Integer.toString (ano);
	    }
	    // Within this branch the column names are always reset, even when ano is 0 or negative, in
	    // which case they take the "Ano n" labels.
	    cols[ getColIndex("custo_hora_3")].col_name = "Custo/Hora - "      + anos[3];
	    cols[ getColIndex("custo_hora_2")].col_name = "Custo/Hora - "      + anos[2];
	    cols[ getColIndex("custo_hora_1")].col_name = "Custo/Hora - "      + anos[1];
	    cols[ getColIndex("custo_hora_0")].col_name = "Custo/Hora - "      + anos[0];

	    cols[ getColIndex("n_horas_3")].col_name = "Nº Horas Afectas - "      + anos[3];
	    cols[ getColIndex("n_horas_2")].col_name = "Nº Horas Afectas - "      + anos[2];
	    cols[ getColIndex("n_horas_1")].col_name = "Nº Horas Afectas - "      + anos[1];
	    cols[ getColIndex("n_horas_0")].col_name = "Nº Horas Afectas - "      + anos[0];	    

	    cols[ getColIndex("custo_3")].col_name = "Custo Total - "      + anos[3];
	    cols[ getColIndex("custo_2")].col_name = "Custo Total - "      + anos[2];
	    cols[ getColIndex("custo_1")].col_name = "Custo Total - "      + anos[1];
	    cols[ getColIndex("custo_0")].col_name = "Custo Total - "      + anos[0];
	}
	
	// aplica uma GroupableJTableHeader uma vez que estão todas as colunas activas
	ui = new GroupableTableHeaderUI ();
	// The header is rebuilt on every call with two rows. Its cell positions run one behind the
	// model indices from the category onward, because the hidden id column has no header cell.
	// Custo/Hora spans positions 3 to 6, hours span 7 to 10, and Custo Total spans 11 to 15, its
	// last cell being the overall total.
	ui.setH (2, PAG.getJTable_Honorarios ());
	
	// h=0
	ui.add_col (0, 0, 1, 2, "Nº");	
	ui.add_col (1, 0, 1, 2, "<html><center>Entidade<br>Externa</center></html>");
	ui.add_col (2, 0, 1, 2, "Categoria");
	ui.add_col (3, 0, 4, 1, "Custo/ Hora");
	// h=1
	ui.add_col (3, 1, 1, 1, anos[0]);
	ui.add_col (4, 1, 1, 1, anos[1]);
	ui.add_col (5, 1, 1, 1, anos[2]);
	ui.add_col (6, 1, 1, 1, anos[3]);
	// h=0
	ui.add_col (7, 0, 4, 1, "Nº Horas Afectas");	
	// h=1
	ui.add_col (7, 1, 1, 1, anos[0]);
	ui.add_col (8, 1, 1, 1, anos[1]);
	ui.add_col (9, 1, 1, 1, anos[2]);
	ui.add_col (10, 1, 1, 1, anos[3]);
	// h=0
	ui.add_col (11, 0, 5, 1, "Custo Total");
	// h=1
	ui.add_col (11, 1, 1, 1, anos[0]);
	ui.add_col (12, 1, 1, 1, anos[1]);
	ui.add_col (13, 1, 1, 1, anos[2]);
	ui.add_col (14, 1, 1, 1, anos[3]);
	ui.add_col (15, 1, 1, 1, "Total");		
	PAG.getJTable_Honorarios().getTableHeader().setUI (ui);	
    }

    // função de validação do Handler
    CHValid_Grp validar (CHValid_Grp err_list) { 
	// A new error group is created only when the caller passes none, so several tables can add
	// messages into one shared group.
	if (err_list == null)
	    err_list = new CHValid_Grp (this, "Honorários com processos de certificação...");
	
	if(!started) return err_list;        // página não foi completamente iniciada.
	
	// cada linha é testada individualmente
	for (int j=0; j<dados.size(); j++) {
	    // Rows with nothing filled in are skipped, so only partly filled rows are reported.
	    if (isRowEmpty(j)) continue;  // linha vazia ok
	    // obrigatórios: entidade, categoria, custos/hora e horas afectas
	    String mask = "-R-RRRRRRRRR-----";  // 17 colunas
	    // The mask has one character per column. An R marks a required column: entidade (1),
	    // categ_d (3) and the eight inputs (4 to 11). The order number, the hidden id and the
	    // computed costs are not checked.
	    TabError [] e = isIncompletAll (j, mask);
	    for (int ii=0; e!=null && ii<e.length; ii++) 
		err_list.add_msg (new CHValid_Msg ("incomplet", e[ii].msg("Linha %L incompleta: %T - %o")));
	}
	return err_list;
    }
}
