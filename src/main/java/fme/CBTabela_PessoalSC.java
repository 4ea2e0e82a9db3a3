/*
 * Keeps the table of external technicians, one row per technician, and pairs each row with a
 * curriculum page held in Lista_Curricula and shown as a tab at the same index in the CurricExt_N
 * page. Every add, insert, delete or clear changes the rows, the curriculum records and the tabs
 * together, so index i of all three always refers to the same technician. After each change
 * numerar rewrites the order numbers to 1..N. It also maps the old numbers to the new ones in
 * every external-resource table of the activity list, so their technician references still point
 * at the same person. XML import counts the Reg elements and hands each Curricula sub-element to
 * the curriculum of the current row.
 */
package fme;

import java.util.Vector;

import javax.swing.JOptionPane;

class CBTabela_PessoalSC extends CBTabela {
   @Override
   public String getPagina() { return "PessoalSC"; }

   /**
    * Holds one CBRegisto_CurricTec per data row, kept at the same index as its row and its tab, so
    * each insert and remove here must match the table and tab pane.
    */
   Vector              Lista_Curricula = new Vector();
   Frame_PessoalSC PAG;


   // CONSTRUCTOR quando invocado a a partir da janela
   CBTabela_PessoalSC() {
      tag   = "PessoalSC";
      PAG = (Frame_PessoalSC)fmeFrame.Paginas.getPage("PessoalSC");
      // When the page is not registered, the object stays uninitialized, with no columns and no
      // curricula.
      if (PAG==null) return;
      initialize();
   }

   // CONSTRUCTOR com a p\u00e1gina j\u00e1 dada
   CBTabela_PessoalSC(Frame_PessoalSC pag) {
      tag   = "PessoalSC";
      PAG = pag;
      initialize();
   }


   void initialize() {
      // Registers this table on its page before any other setup, so page code can reach it.
      PAG.CBData_PessoalSC = this;
      force_xml = true;
      // Must be true before on_external_update below, which returns at once while started is
      // false.
      started = true;

      cols = new CHTabColModel[12];
      //  name        name_d        force   vis,    ord,    mask
      cols[ 0] = new CHTabColModel( "n_ordem", "N\u00ba", true, false, true, null);
      cols[ 1] = new CHTabColModel( "nif", "NIF", true, true, true, CFLib.VLD_NIF);
      cols[ 2] = new CHTabColModel( "nome", "T\u00e9cnico Afecto", true, true, true, null);
      cols[ 3] = new CHTabColModel( "entidade", null, true, false, false, null);
      cols[ 4] = new CHTabColModel( "entidade_d", "Entidade<br>Externa", false, true, true, null);
      cols[ 5] = new CHTabColModel( "categ", "Categoria (id)", true, false, false, null);
      cols[ 6] = new CHTabColModel( "categ_d", "Categoria", false, true, true, null);
      cols[ 7] = new CHTabColModel( "funcao", "Conte\u00fado Funcional<br>da Participa\u00e7\u00e3o do T\u00e9cnico", true, true, true, null);
      cols[ 8] = new CHTabColModel( "ano_0", "Custo/Hora - Ano 0", true, true, true, CFLib.VLD_VALOR);
      cols[ 9] = new CHTabColModel( "ano_1", "Custo/Hora - Ano 1", true, true, true, CFLib.VLD_VALOR);
      cols[10] = new CHTabColModel( "ano_2", "Custo/Hora - Ano 2", true, true, true, CFLib.VLD_VALOR);
      cols[11] = new CHTabColModel( "ano_3", "Custo/Hora - Ano 3", true, true, true, CFLib.VLD_VALOR);
      init_dados(6);
      init_handler(PAG.getJTable_PessoalSC());
      PAG.getJTable_PessoalSC().addKeyListener(new TableKeyListener(this));
      handler.width = PAG.getJScrollPane_PessoalSC().getWidth() - 20;
      // An empty tag skips the year relabelling and only builds the two-level header with the
      // default "Ano 0".."Ano 3" labels.
      on_external_update("");
      // Width fractions of the eight configured columns add up to 1.00
      // (0.03+0.07+0.20+0.11+0.15+0.20+4×0.06); hidden columns 3 and 5 get none.
      handler.set_col_text( 0, 0.03, "C");
      handler.set_col_text( 1, 0.07, null);
      handler.set_col_text( 2, 0.20, null);
      handler.set_col_comboS( 4, 0.11, null, CTabelas.Entidades, 1, 175);
      handler.set_col_comboS( 6, 0.15, null, CTabelas.Categorias, 1, 320);
      handler.set_col_text( 7, 0.20, null);
      handler.set_col_text( 8, 0.06, "R");
      handler.set_col_text( 9, 0.06, "R");
      handler.set_col_text(10, 0.06, "R");
      handler.set_col_text(11, 0.06, "R");

      // Later changes to ano_cand call on_external_update("ano_cand"), which rewrites the year
      // headers.
      CBData.Params.bind_ano_cand_update(this);          // E' necess\u00e1rio actualizar cabe\u00e7alhos
      // Creates the curriculum pages for the rows made by init_dados, only after the handler
      // exists.
      for (int i=0; i<dados.size(); i++) adicionar_linha(i);
   }


   void adicionar_linha(int n) {
      // Inserting at index n shifts later curricula and tabs up by one, matching a row inserted at
      // n in the table. Name and NIF are read-only there because actualizar copies them from the
      // table.
      Frame_CurricExt_N curr_N = (Frame_CurricExt_N) fmeFrame.Paginas.getPage("CurricExt_N");
      Frame_CurricTec curr = curr_N.nova_pagina("tec #"+(n+1), n);
      Lista_Curricula.insertElementAt(new CBRegisto_CurricTec(curr), n);
      curr.getJTextField_Nome().setEditable(false);
      curr.getJTextField_NIF().setEditable(false);
   }


   // CONTROLO DE LINHAS -----------------------------------------------------------------------

   // Sobrecarregado para actualizar Paginas Curriculum
   @Override
   void on_row(int n) {
      // A negative index, meaning no selection, is ignored.
      if (n<0) return;
      PAG.getJTable_PessoalSC().getSelectionModel().setSelectionInterval(n, n);
      ((Frame_CurricExt_N)fmeFrame.Paginas.getPage("CurricExt_N")).jTabbedPane.setSelectedIndex(n);
   }


   // Sobrecarregado para tratar dados associados \u00e0 tabela [Curricula]
   // Retorna false se deve cancelar o addrow
   @Override
   boolean on_add_row() {
      // Read before the base call adds the row, so n is the new last index; with 6 rows, n is 6.
      int n = dados.size();                   // n_ros de dados (linha)
      if (!super.on_add_row()) return false;  // chamar o metodo base
      adicionar_linha(n);
      actualizar();             // actualizar numerador
      on_row(n);
      return true;
   }

   // N\u00e3o permitir c\u00f3pia de linhas
   @Override
   boolean on_copy_row() { return false; }

   // Sobrecarregado para tratar dados associados \u00e0 tabela [Curricula]
   // Retorna false se deve cancelar o addrow
   @Override
   boolean on_ins_row() {
      // The selected index is captured first because the base insert puts the new row there, and
      // the curriculum must go to the same index.
      int n = handler.j.getSelectedRow();   // n\u00ba de linha
      if (!super.on_ins_row(false)) return false;
      adicionar_linha(n);
      actualizar();             // actualizar numerador
      on_row(n);
      return true;
   }

   // N\u00e3o permitir mover linhas
   @Override
   boolean on_up_row() { return false; }

   // Sobrecarregado para tratar dados associados \u00e0 tabela [Curricula]
   // Retorna false se deve cancelar o adddel
   @Override
   boolean on_del_row() {
      // Captured before deletion so the curriculum and tab at the same index can be removed after
      // the row is gone.
      int n = handler.j.getSelectedRow();
      if (!super.on_del_row(true)) return false;
      Lista_Curricula.remove(n);
      ((Frame_CurricExt_N)fmeFrame.Paginas.getPage("CurricExt_N")).jTabbedPane.removeTabAt(n);
      // garantir m\u00ednimo de linhas
      if (Lista_Curricula.size()<df_nlines)
         adicionar_linha(dados.size()-1);
      // Renumbering and retitling every tab is needed because removal shifts all later indexes
      // down by one.
      actualizar();
      return true;
   }

   // Limpar deixa um curriculum por cada linha que fica
   @Override
   void Clear() {
      // Trims surplus curricula and tabs from the tail until there is one per remaining row, then
      // empties the ones that stay.
      super.Clear();
      while (Lista_Curricula.size()>dados.size()) {
         Lista_Curricula.remove(dados.size());
         ((Frame_CurricExt_N)fmeFrame.Paginas.getPage("CurricExt_N")).jTabbedPane.removeTabAt(dados.size());
      }
      for (int i=0; i<dados.size(); i++) ((CBRegisto_CurricTec)Lista_Curricula.elementAt(i)).Clear();
      actualizar();
      // Restarting at -1 makes the next imported Reg map to row 0.
      xml_input_counter = -1;
   }


   // Gerar o num\u00ba da linha e traduzir os n\u00fameros antigos dos t\u00e9cnicos nas listas de RecursosExt
   @Override
   void numerar(int nCol) {
      // Keeps the old order numbers next to the new ones 1..N. For example, after row "3" is
      // deleted, the old "4" becomes "3", and a resource that referred to "4" is rewritten to "3".
      String[] velho = new String[dados.size()];
      String[] novo  = new String[dados.size()];
      int n = 1;
      for (int i=0; i<dados.size(); i++) {
         velho[i] = ((String[])dados.elementAt(i))[nCol];
         novo[i] = Integer.toString(n++);
         ((String[])dados.elementAt(i))[nCol] = novo[i];
      }
      // Refreshed before the lookups below so descriptions are taken from the new numbering.
      CTabelas.RecursoExt.refresh();
      // Traduzir nas listas
      String tecnico, tecnico_d;
      CBTabela_ActRecursosExt tab;
      for (int t=0; t<CBData.ActLista.Lista_RecursosExt.size(); t++){
         tab = (CBTabela_ActRecursosExt)CBData.ActLista.Lista_RecursosExt.elementAt(t);
         // Ends any cell edit in progress so it cannot write an old value back over the renumbered
         // one.
         tab.handler.stop_editing();
         for (int i=0; i<tab.dados.size(); i++){
            tecnico = tab.getColValue("tecnico", i);
            if (tecnico.length()==0)  continue;
            // A code that matches no old number keeps its value but gets an empty description.
            tecnico_d = "";
            for (int j=0; j<dados.size(); j++){
               if(tecnico.equals(velho[j])){
                  tecnico = novo[j];
                  if (tecnico.length()>0) {
                     tecnico_d = CTabelas.RecursoExt.lookup(0, tecnico, 1);
                  }
                  break;
               }
            }
            tab.setColValue("tecnico_d", i, tecnico_d);
            tab.setColValue("tecnico",   i, tecnico);
         }
         // Reloads the technician combo of that resource table with the new numbers.
         if (tab.pessoalSC!=null) CTabelas.RecursoExt._populateComboBox(tab.pessoalSC);
      }
   }


   // Actualizar TODOS os cabe\u00e7alhos das Paginas de cada tecnico (Scroll Pane)
   void actualizar() {
      // Renumbering comes first because each tab title uses the row position and the name.
      numerar(0);
      for (int i = 0; i<dados.size(); i++)
         actualizar(i);
   }

   // Actualizar um cabe\u00e7alho
   void actualizar(int nRow) {
      String nome = getColValue("nome", nRow);
      String nif = getColValue("nif", nRow);
      String small = nome;
      // Names longer than 11 characters become their first 8 plus "...", so a 14-character name is
      // shown as 11 characters; the tooltip keeps the full name.
      if (nome.length()>11) small = nome.substring(0, 8) + "...";
      Frame_CurricExt_N curr_N=(Frame_CurricExt_N)fmeFrame.Paginas.getPage("CurricExt_N");
      Frame_CurricTec curr = ((CBRegisto_CurricTec)Lista_Curricula.get(nRow)).PAG;

      curr.getJTextField_Nome().setText(nome);
      curr.getJTextField_NIF().setText(nif);
      // Writing name and NIF into the curriculum data makes the curriculum's own XML carry them.
      curr.CBData_CurricTec.getByName("nome").setStringValue(nome);
      curr.CBData_CurricTec.getByName("nif").setStringValue(nif);
      curr_N.jTabbedPane.setToolTipTextAt(nRow, (nRow+1)+" - "+nome);
      curr_N.jTabbedPane.setTitleAt(nRow, (nRow+1)+" - "+small);
   }

   // Internal: true se se pode apagar a linha seleccionada
   // A linha n\u00e3o deve ter c\u00f3digos de tecnicos associados
   boolean del_ins_ok(String option) {
      // Returns false and shows an error when any external-resource row refers to a technician
      // number equal to or higher than the selected row's. Deleting or inserting there would shift
      // those numbers; with n_ordem "3", a reference to "5" blocks the action.
      handler.stop_editing();
      boolean emp_ok=false;
      int x, n, j;
      n = handler.j.getSelectedRow();   // n\u00ba de linha
      CBTabela_ActRecursosExt rec_ext;
      String tecnico, msg = "";

      String n_ordem = getColValue("n_ordem", n);
      // A row without an order number, or an activity list not yet started, never blocks the
      // action.
      if (n_ordem.length()>0){                              // se a linha tiver n\u00famero...
         // Verificar se h\u00e1 actividades atribu\u00eddas a t\u00e9cnicos com este n\u00famero ou superior
         if (!CBData.ActLista.started) return true;

         for (x=0; x<CBData.ActLista.Lista_RecursosExt.size(); x++) {
            rec_ext = (CBTabela_ActRecursosExt) CBData.ActLista.Lista_RecursosExt.elementAt(x);
            for (j=0; j<rec_ext.dados.size(); j++) {
               tecnico = rec_ext.getColValue("tecnico", j);
               if (tecnico.length()>0){
                  if (Integer.parseInt(tecnico)>=Integer.parseInt(n_ordem)) {
                     emp_ok = true;
                     msg = "J\u00e1 existem Actividades atribu\u00eddas ao T\u00e9cnico com o N\u00ba "+n_ordem+" ou superior.\nImposs\u00edvel "+option+" Linha!";
                     // Leaves only the current resource table; the check after the loop stops the
                     // scan and reports it.
                     break;
                  }
               }
            }
            if (emp_ok) {
                JOptionPane.showMessageDialog(null, msg, option+" Linha", JOptionPane.ERROR_MESSAGE, null);
                return false;
            }
         }
      }
      return true;
   }

   // Update de colunas
   @Override
   void on_update(String colname, int nRow, String v) {
      // Renumbers on every cell update, so references stay aligned before any code or description
      // is synced.
      numerar(0);
      // Each code/description pair is kept in sync both ways through the lookup tables; an empty
      // value clears its partner.
      if (colname.equals("entidade")) {
         String entidade_d = "";
         if (v.length()>0) entidade_d = CTabelas.Entidades.lookup(0, v, 1);
         setColValue("entidade_d", nRow, entidade_d);
      }

      if (colname.equals("entidade_d")) {
         String entidade = "";
         if (v.length()>0) entidade = CTabelas.Entidades.lookup(1, v, 0);
         setColValue("entidade", nRow, entidade);
      }

      if (colname.equals("categ")) {
         String categoria_d = "";
         if (v.length()>0) categoria_d = CTabelas.Categorias.lookup(0, v, 1);
         setColValue("categ_d", nRow, categoria_d);
      }

      if (colname.equals("categ_d")) {
         String categoria = "";
         if (v.length()>0) categoria = CTabelas.Categorias.lookup(1, v, 0);
         setColValue("categ", nRow, categoria);
      }

      // Only name and NIF appear on the curriculum tab, so only they trigger a header refresh.
      if (colname.equals("nif") || colname.equals("nome")) {
         actualizar(nRow);
      }
   }

   @Override
   String xmlPrintInternal(int row) {
      String xml = "";
      // The row's curriculum is nested inside the row's XML under Curricula, the same tag
      // getHandler expects on import.
      xml += "<Curricula>\n";
      xml += ((CBRegisto_CurricTec)Lista_Curricula.elementAt(row)).xmlPrint();
      xml += "</Curricula>\n";
      return xml;
   }


   // XML IMPORT  - wrap para tratar a indirec\u00e7\u00e3o do xml
   // processa um &lt;Reg&gt; de cada vez. 
   // Deteta o subreg Curricula e manda fazer xml/parse para o objecto CBRegisto_CurricTec
   int xml_input_counter = -1;
   @Override
   public void xmlBegin(String path) {
      // Only whole technician rows advance the counter; other paths, including the Curricula
      // sub-elements, fall through.
      if (!path.endsWith("/PessoalSC/Reg")) return;
      xml_input_counter++;
      // Rows missing at import time are created through on_add_row, which also creates their
      // curriculum; with 6 rows, the seventh Reg (counter 6) adds one.
      if (dados.size()<(xml_input_counter+1))  on_add_row();           // Adicionar a linha (n\u00e3o existe ainda)
      super.xmlBegin(path);
   }

   @Override
   public XMLDataHandler getHandler(String path) {
      if (path.endsWith("/Curricula")) {
         // Delegates parsing to the curriculum of the Reg currently being read, so xmlBegin must
         // have advanced the counter first.
         return (CBRegisto_CurricTec)Lista_Curricula.elementAt(xml_input_counter);
      } else {
         return null;
      }
   }

   // Frontend para gera\u00e7\u00e3o do xml nas colunas descritivas
   @Override
   String on_xml(String tag, int row, String v) {
      String s = "";
      // For code columns, the matching description is written as an extra element next to the
      // code.
      if (tag.equals("entidade")) s += _lib.xml_encode("entidade_d", getColValue("entidade_d", row));
      if (tag.equals("categ")) s += _lib.xml_encode("categ_d", getColValue("categ_d", row));
      return s;
   }

   @Override
   public void on_external_update(String tag) {
      if (!started) return;
      String anos[] = {"Ano 0","Ano 1","Ano 2","Ano 3"};
      if (tag.equals("ano_cand")) {
         // A positive year Y relabels the four cost columns as Y, Y+1, Y+2 and Y+3; zero or less
         // keeps "Ano 0".."Ano 3".
         int ano = (int) CBData.Params.getByName("ano_cand").valueAsDouble();
         if (ano>0) {
            anos[3] = Integer.toString(ano+3);
            anos[2] = Integer.toString(ano+2);
            anos[1] = Integer.toString(ano+1);
            anos[0] = Integer.toString(ano);
         }
         cols[getColIndex("ano_3")].col_name = "Custo/Hora - "+anos[3];
         cols[getColIndex("ano_2")].col_name = "Custo/Hora - "+anos[2];
         cols[getColIndex("ano_1")].col_name = "Custo/Hora - "+anos[1];
         cols[getColIndex("ano_0")].col_name = "Custo/Hora - "+anos[0];
      }

      // Header indexes count visible columns only, which excludes entidade and categ. The cost
      // group spans four columns on the first header row, with one year per column on the second;
      // the other headers span both rows.
      ui = new GroupableTableHeaderUI();
      int max_row = 2;
      ui.setH(max_row, PAG.getJTable_PessoalSC());
               ui.add_col(0,0, 1, max_row, "N\u00ba");
               ui.add_col(1,0, 1, max_row, "NIF");
               ui.add_col(2,0, 1, max_row, "T\u00e9cnico Afecto");
               ui.add_col(3,0, 1, max_row, "<html><center>Entidade<br>Externa</center></html>");
               ui.add_col(4,0, 1, max_row, "Categoria");
               ui.add_col(5,0, 1, max_row, "<html><center>Conte\u00fado Funcional<br>da Participa\u00e7\u00e3o do T\u00e9cnico</center></html>");
      ui.add_col(6,0, 4, 1, "Custo/ Hora");
         ui.add_col(6,1, 1, 1, anos[0]);
         ui.add_col(7,1, 1, 1, anos[1]);
         ui.add_col(8,1, 1, 1, anos[2]);
         ui.add_col(9,1, 1, 1, anos[3]);
      PAG.getJTable_PessoalSC().getTableHeader().setUI(ui);
   }


   // VALIDAR ---------------------------------------------------------------------------------------
   // CHVALIDATE: Retorna a lista de erros
   CHValid_Grp validar(CHValid_Grp err_list){ return validar(err_list, ""); }
   CHValid_Grp validar(CHValid_Grp err_list, String nt){

      // The suffix nt is appended to the group title when this call creates the group.
      if (err_list==null)  err_list = new CHValid_Grp(this, "T\u00e9cnicos de entidades de investiga\u00e7\u00e3o por contrato..."+nt);
      String mask;
      // Se a tabela n\u00e3o foi ainda pressionada e n\u00e3o houve update de colunas
      if (!started) return err_list;

      // VALIDAR LINHAS
      for (int j=0; j<dados.size(); j++) {
         if (isRowEmpty(j)) continue;
         // Preenchimento por colunas
         mask = "--R-R-RRRRRR";              // para an\u00e1lise de campos de participa\u00e7\u00e3o
         TabError[] e = isIncompletAll(j, mask);
         if (e!=null) for (int ii=0; ii<e.length; ii++) // para m\u00faltiplos campos possivelmente incompletos
            err_list.add_msg(new CHValid_Msg("incomplet", e[ii].msg("Linha %L incompleta: %T - %o")));
      }
      return err_list;
   }

} // end class
