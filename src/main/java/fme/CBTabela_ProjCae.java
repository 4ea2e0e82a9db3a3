/*
 * Manages the table of the project's economic activity codes, each with a looked-up designation
 * and a percentage. The first row's code is also stored in CBData.cae, and its prefix sets the
 * tourism flag. Validation requires unique codes, complete rows, a total of 100% and percentages
 * in non-increasing order.
 */
package fme;

class CBTabela_ProjCae extends CBTabela {
   /**
    * Initialized before the constructor body runs; when the page is absent, the constructor
    * returns without columns.
    */
   Frame_Proj_1 P07 = (Frame_Proj_1)fmeFrame.Paginas.getPage("Proj_1");

   @Override
   public String getPagina() { return "Proj_1"; }

   // CONSTRUCTOR
   CBTabela_ProjCae() {
      if (P07==null) return;
      started = true;
      tag = "ProjCae";

      cols = new CHTabColModel[3];
      //  name        name_d  force   vis,    ord, mask
      cols[0] = new CHTabColModel( "cae", "CAE", true, true, true, null);
      cols[1] = new CHTabColModel( "cae_d", "Designa\u00e7\u00e3o", false, false, true, null);
      cols[2] = new CHTabColModel( "perc", "%", true, true, true, CFLib.VLD_PERC);
      init_dados(4);

      init_handler(P07.getJTable_CAE());
      P07.getJTable_CAE().addKeyListener(new TableKeyListener(this));
      handler.width = P07.getJScrollPane_CAE().getWidth()-2;

      // Width fractions add up to 1.00 (0.20 + 0.70 + 0.10).
      handler.set_col_comboD(0, 0.20, null, CTabelas.Cae, 0, 450);
      handler.set_col(1,0.70, null);
      handler.set_col_text(2,0.10,"R");
   }



   // Sobrecarga para actualizar campo descritivo
   @Override
   void on_update(String tag, int row, String v){
      if (tag.equals("cae")) {
         String design = "";               // limpar outros cliques
         // An empty code clears the designation instead of looking it up.
         if (v.length()>0) design = CTabelas.Cae.lookup(0, v, 1);
         setColValue("cae_d", row, design);

         // Activar ou N\u00e3o Participa\u00e7\u00e3o no CAPTIC_TURISMO
         if (row==0) {
            CBData.cae = v;
            if (v.startsWith("551") ||
                v.startsWith("552") ||
                v.startsWith("553") ||
                v.startsWith("559") ||         // Alojamento
                v.startsWith("561") ||
                v.startsWith("563") ||         // Alimenta\u00e7\u00e3o
                v.startsWith("77110") ||
                v.startsWith("77210") ||
                v.startsWith("791") ||
                v.startsWith("79900") ||         // ag\u00eancias de viagens
                v.startsWith("86905") ||
                v.startsWith("90010") || 
                v.startsWith("90020") || 
                v.startsWith("90040") || 
                v.startsWith("931") ||         // Actividades desportivas
                v.startsWith("93210") ||
                v.startsWith("93292") ||
                v.startsWith("93293") ||
                v.startsWith("93294") ||
                v.startsWith("96040")    // Espa\u00e7os de lazer
               ) { CBData.turismo="1"; } else { CBData.turismo="0"; }
         }
      }
   }


   // VALIDAR ---------------------------------------------------------------------------------------
   // Retorna a lista de erros
   CHValid_Grp validar(CHValid_Grp err_list){

      if (err_list==null)  err_list = new CHValid_Grp(this, P07.jLabel_CAE.getText());

      // NAO PODEM EXISTIR CAE'S REPETIDAS
      if (!isUnique("cae"))
         err_list.add_msg(new CHValid_Msg("unique", "N\u00e3o podem existir CAE's repetidas"));

      // VAZIO
      // verifica se h\u00e1 linhas incompletas: Cod CAE/Perc.
      TabError e = isIncomplet("R-R");
      // Mask "R-R" requires the code and percentage columns; only the first incomplete cell is
      // reported.
      if (e!=null) err_list.add_msg(new CHValid_Msg("incomplet", e.msg("Linha %L incompleta: %T - %o", ""), e.row, e.col));

      // TEM UM TOTAL DE 100?
      if (_lib.round(getSum("perc"))!=100)
         err_list.add_msg(new CHValid_Msg("100%", "Deve indicar as CAE's correspondentes a 100% da actividade"));

      // \u00e9 uma tabela ordenada?
      double v, v_anterior;
      // v_anterior starts at 0 and is set only from row 0, so later rows are compared against it
      // or against the previous filled row. For example, 60 followed by 70 reports "60 < 70" and
      // stops at that first violation.
      v = v_anterior = 0;
      int nRows = dados.size();
      for (int i=0; i<nRows; i++){
         String s = ((String[])dados.elementAt(i))[getColIndex("perc")];
         if (s.length()>0) {
            v = Double.parseDouble(s);
            if (i==0) {
               v_anterior = v;               // inicializar "anterior"
            } else {
               if (_lib.round(v)>_lib.round(v_anterior)) {
                  err_list.add_msg(new CHValid_Msg("ordem", "Deve indicar as CAE's por ordem decrescente de % ("+_lib.to_format(v_anterior)+" < "+_lib.to_format(v)+")"));
                  return err_list;
               }
               v_anterior = v;
            }
         }
      }

      return err_list;
   }

   @Override
   String on_xml(String tag, int row, String v) {
      String s = "";
      // Writes the designation as an extra cae_d element next to each code.
      if ( tag.equals("cae") ) s += _lib.xml_encode("cae_d", getColValue("cae_d", row));
      return s;
   }

} // end class
