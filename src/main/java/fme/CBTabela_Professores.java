package fme;

/**
 * Four-column table of university professors on the Pareceres page. It has no derived columns, so
 * on_update and on_xml add nothing.
 */
class CBTabela_Professores extends CBTabela {
   Frame_Pareceres PAG;
   @Override
   public String getPagina() { return "Pareceres"; }

   // CONSTRUCTOR quando invocado a a partir da janela
   CBTabela_Professores() {
      tag   = "Professores";
      PAG = (Frame_Pareceres)fmeFrame.Paginas.getPage("Pareceres");
      // If the page is not registered, initialize is skipped and cols stays unset.
      if (PAG==null) return;
      initialize();
   }

   // CONSTRUCTOR com a p\u00e1gina j\u00e1 dada
   CBTabela_Professores(Frame_Pareceres pag) {
      tag   = "Professores";
      PAG = pag;
      initialize();
   }


   void initialize() {
      started = true;

      cols = new CHTabColModel[4];
      //  name        name_d  force   vis,    ord, mask
      cols[0] = new CHTabColModel( "nome", "Nome", true, true, true, null);
      cols[1] = new CHTabColModel( "categ", "Categoria", true, true, true, null);
      cols[2] = new CHTabColModel( "univ", "Universidade", true, true, true, null);
      cols[3] = new CHTabColModel( "obs", "Obs.", true, true, true, null);
      init_dados(4);
      init_handler(PAG.getJTable_Professores());
      PAG.getJTable_Professores().addKeyListener(new TableKeyListener(this));
      handler.width = PAG.getJScrollPane_Professores().getWidth() - 20;
      handler.set_col_text( 0, 0.36, null);
      handler.set_col_text( 1, 0.24, null);
      handler.set_col_text( 2, 0.20, null);
      handler.set_col_text( 3, 0.20, null);
   }

   // Update de colunas
   @Override
   void on_update(String colname, int nRow, String v) { }

   // Frontend para gera\u00e7\u00e3o do xml nas colunas descritivas
   @Override
   String on_xml(String tag, int row, String v) {
      String s = "";
      return s;
   }

   // VALIDAR ---------------------------------------------------------------------------------------
   // CHVALIDATE: Retorna a lista de erros
   CHValid_Grp validar(CHValid_Grp err_list){

      if (err_list==null)  err_list = new CHValid_Grp(this, "Pareceres pr\u00e9vios dos professores universit\u00e1rios");
      String mask;
      // Se a tabela n\u00e3o foi ainda pressionada e n\u00e3o houve update de colunas
      if (!started) return err_list;

      // VALIDAR LINHAS
      for (int j=0; j<dados.size(); j++) {
         // Preenchimento por colunas
         mask = "RRR-";              // para an\u00e1lise de campos de participa\u00e7\u00e3o
         // The "RRR-" mask makes name, category and university required and Obs. optional. Every
         // row is checked, including empty ones.
         TabError[] e = isIncompletAll(j, mask);
         if (e!=null) for (int ii=0; ii<e.length; ii++) // para m\u00faltiplos campos possivelmente incompletos
            err_list.add_msg(new CHValid_Msg("incomplet", e[ii].msg("Linha %L incompleta: %T - %o")));
      }
      return err_list;
   }

} // end class
