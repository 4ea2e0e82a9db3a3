/*
 * Fills a fixed table of fourteen general indicators, each with a number, a description, a unit,
 * and a pre-project and post-project value. The rows, descriptions and units are set once in the
 * constructor, and only the two value columns are left for the user. A CHTabQuadro handler carries
 * a validator per row. Only row 0 (MegaWatts), the count rows 10 to 12 and row 13 (KiloTon) get
 * one here, while rows 1 to 9 (Sim/Não) are left without. validar requires every cell in every
 * row, and on_xml writes the fixed description and unit beside each row's number.
 */
package fme;

class CBTabela_IndicGerais extends CBTabela {
    Frame_Indic P;

    @Override
    public String getPagina() {
	return "Indic";
    }

    /**
     * When the "Indic" page is not registered, the constructor returns before any column, row or
     * handler is set up.
     */
    CBTabela_IndicGerais () {
	tag  = "Indicadores";
	P = (Frame_Indic) fmeFrame.Paginas.getPage ("Indic");
	if (P == null) return;
	
	// inicializa o modelo de dados
	started = true;
	 
	cols = new CHTabColModel[5];
	cols[0] = new CHTabColModel ("indicador", "Nº", true, false, true, null);
	cols[1] = new CHTabColModel ("indicador_d", "Indicador", false, false, true, null);
	cols[2] = new CHTabColModel ("unidade", "Unidades", false, false, true, null);
	cols[3] = new CHTabColModel ("pre_proj", "Pré-Projecto", true, true, true, null);
	cols[4] = new CHTabColModel ("pos_proj", "Pós-Projecto", true, true, true, null);
	
	// The 14 rows match the 14 fixed description and unit entries assigned below, from index 0 to
	// index 13.
	init_dados (14);
	init_handler (new CHTabQuadro(), P.getJTable_IndicGerais());     // associa a jTable ao handler
	// listener de teclado da tabela
	P.getJTable_IndicGerais().addKeyListener(
	    new TableKeyListener (this));
	
	handler.width = P.getJScrollPane_IndicGerais().getWidth()-2;
	handler.set_col_text   (0, 0.04, "C");    // coluna texto / perc /alinhamento
	handler.set_col_text   (1, 0.592,  null);  
	handler.set_col_text   (2, 0.110, "C");  
	handler.set_col_text   (3, 0.130, "R");  
	handler.set_col_text   (4, 0.130, "R");  

	((CHTabQuadro)handler).start_rows();
	((CHTabQuadro)handler).row_vld[0] = CFLib.VLD_VALOR_0;  // produção de energias renováveis
	((CHTabQuadro)handler).row_vld[10] = CFLib.VLD_NUM_0;   // patentes nacionais
	((CHTabQuadro)handler).row_vld[11] = CFLib.VLD_NUM_0;   // patentes europeias
	((CHTabQuadro)handler).row_vld[12] = CFLib.VLD_NUM_0;   // prototipos
	((CHTabQuadro)handler).row_vld[13] = CFLib.VLD_VALOR_0;   // emissâo de gases...

	// Column 0 is the key column, and each row is numbered from 1. For example, the
	// renewable-energy row at index 0 gets "1" and the greenhouse-gas row at index 13 gets "14".
	keyCol = 0;
	for (int i=0; i<dados.size(); i++)
	    ((String[])(dados.elementAt (i))) [0] = Integer.toString (i+1);

	// fixed strings 	
        ((String[])(dados.elementAt (0))) [1] = "Produção de Energias Renováveis";                                           
        ((String[])(dados.elementAt (1))) [1] = "Certificação no âmbito do Sist. Português da Qualidade";                    
        ((String[])(dados.elementAt (2))) [1] = "Certificação de Sistemas de Gestão da Qualidade";                              
        ((String[])(dados.elementAt (3))) [1] = "Certificação de Sistemas de Gestão pela Qualidade Total";                     
        ((String[])(dados.elementAt (4))) [1] = "Certificação de Sistemas de Gestão da Segurança e Saúde no Trabalho";         
        ((String[])(dados.elementAt (5))) [1] = "Certificação de Sistemas de Gestão Ambiental";                        
        ((String[])(dados.elementAt (6))) [1] = "Certificação de Sistemas de Gestão da Investigação Desenvolvimento e Inovação";                          
        ((String[])(dados.elementAt (7))) [1] = "Certificação de Sistemas de Gestão da Responsabilidade Social";             
        ((String[])(dados.elementAt (8))) [1] = "Certificação de Sistemas de Gestão da Higiene e Segurança Alimentar";         
        ((String[])(dados.elementAt (9))) [1] = "Certificação de Sistemas de Gestão de Recursos Humanos";     
        ((String[])(dados.elementAt (10))) [1] =  "Patentes Nacionais";                                      
        ((String[])(dados.elementAt (11))) [1] =  "Patentes Europeias";                                      
        ((String[])(dados.elementAt (12))) [1] =  "Protótipos";                   
        ((String[])(dados.elementAt (13))) [1] =    "Emissão de gases com efeito de estufa";                   

	((String[])(dados.elementAt (0))) [2] = "MegaWatts";
        ((String[])(dados.elementAt (1))) [2] = "Sim/Não";                                           
        ((String[])(dados.elementAt (2))) [2] = "Sim/Não";                                                          
        ((String[])(dados.elementAt (3))) [2] = "Sim/Não";                                      
        ((String[])(dados.elementAt (4))) [2] = "Sim/Não";        
        ((String[])(dados.elementAt (5))) [2] = "Sim/Não";        
        ((String[])(dados.elementAt (6))) [2] = "Sim/Não";      
        ((String[])(dados.elementAt (7))) [2] = "Sim/Não";                                                  
        ((String[])(dados.elementAt (8))) [2] = "Sim/Não";                 
        ((String[])(dados.elementAt (9))) [2] = "Sim/Não";   
        ((String[])(dados.elementAt (10))) [2] = "Nº";
        ((String[])(dados.elementAt (11))) [2] = "Nº";
        ((String[])(dados.elementAt (12))) [2] = "Nº";                                                 
        ((String[])(dados.elementAt (13))) [2] = "KiloTon";	
}
    
    // função de validação do Handler
    CHValid_Grp validar (CHValid_Grp err_list) { 
	// Unlike tables that skip empty rows, this one checks all 14 rows, so a row whose pre-project
	// or post-project value is blank is always reported. The group is created only when the caller
	// passes none.
	if (err_list == null)
	    err_list = new CHValid_Grp (this, "Indicadores Gerais");
	
       // cada linha é testada individualmente
       for (int j=0; j<dados.size(); j++) {
	   // obrigatórios: todas as células preenchidas
	   String mask = "RRRRR";  // 5 cols
	   // The mask has five R characters, one per column, so all columns are required. The number,
	   // description and unit are filled by the constructor, so in practice the two value columns
	   // are what can fail.
	   TabError [] e = isIncompletAll (j, mask);
	   for (int ii=0; e!=null && ii<e.length; ii++) 
	       err_list.add_msg (new CHValid_Msg ("incomplet", e[ii].msg("Linha %L incompleta: %T - %o")));
       }
       return err_list;
    }

    @Override
    String on_xml (String tag, int row, String v) {     // adiciona titulo ao campo na tabela
	String s = "";
	// Writing the indicador tag also writes the fixed description and unit, so the exported row
	// carries its label and unit next to its number. Any other tag adds nothing.
	if (tag.equals("indicador")) {
	    s += _lib.xml_encode ("indicador_d", getColValue ("indicador_d", row));
	    s += _lib.xml_encode ("unidade", getColValue ("unidade", row));
	}
	return s;
    }
}
