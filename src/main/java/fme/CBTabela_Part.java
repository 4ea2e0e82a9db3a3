/*
 * Table of the promoter's holdings in other companies, bound to the main IdProm_3 page or to a
 * co-promoter's page. Every column is required on each row. Any cell change notifies the matching
 * Dimensao record, so its size warning follows the data.
 */
package fme;

class CBTabela_Part extends CBTabela
{
  public String getPagina(){ return "IdProm_3"; }
  Frame_IdProm_3 P;
  CBTabela_Part()
  {
    P = (Frame_IdProm_3)fmeFrame.Paginas.getPage("IdProm_3");
    if (P==null) return;
    initialize();
  }

  CBTabela_Part(Frame_IdProm_3 p)
  {
    P = p;
    initialize();
  }

  void initialize()
  {
    tag = "Participacoes";
    started = true;
    // Registers this table on the page as its Part table.
    P.CBData_Part = this;
    cols = new CHTabColModel[6];
    cols[0] = new CHTabColModel("nif", "NIF", true, true, true, CFLib.VLD_NIF);
    cols[1] = new CHTabColModel("design", "Designação", true, true, true, null);
    cols[2] = new CHTabColModel("perc", "%", true, true, true, CFLib.VLD_PERC);
    cols[3] = new CHTabColModel("uta", "UTA", true, true, true, CFLib.VLD_VALOR_0);
    cols[4] = new CHTabColModel("vol_neg", "Volume de<br>Negócios", true, true, true, CFLib.VLD_VALOR_0);
    cols[5] = new CHTabColModel("activo", "Activo", true, true, true, CFLib.VLD_VALOR_0);
    init_dados(5);
    init_handler(P.getJTable_Part());
    P.getJTable_Part().addKeyListener(new TableKeyListener(this));
    // The column fractions below add up to 1.0 of this width.
    handler.width = P.getJScrollPane_Part().getWidth() - 20;
    handler.set_col_text(0, 0.12, null);
    handler.set_col_text(1, 0.40, null);
    handler.set_col_text(2, 0.08, "R");
    handler.set_col_text(3, 0.10, "R");
    handler.set_col_text(4, 0.15, "R");
    handler.set_col_text(5, 0.15, "R");
  }

  /**
   * One R per column, so all six columns are required on every row.
   */
  String getMask(int row) { return "RRRRRR"; }

  // O aviso da dimensão acompanha as participações
  void on_update(String colname, int nRow, String v)
  {
    // The main promoter's table is not in Lista_Part, so indexOf gives -1 and CBData.Dimensao is
    // used; a co-promoter's table at index 2 updates element 2 of Lista_Dimensao.
    int i = CBData.ListaCoop.Lista_Part.indexOf(this);
    ((CBRegisto_Dimensao)(i<0 ? CBData.Dimensao : CBData.ListaCoop.Lista_Dimensao.elementAt(i))).on_update("");
  }

  CHValid_Grp validar(CHValid_Grp err_list, String cp)
  {
    if (err_list == null) err_list = new CHValid_Grp(this, "Participações do Promotor noutras empresas"+cp);
    for (int j=0; j<dados.size(); j++)
    {
      // Each row is checked against its mask, and every gap found becomes its own message.
      TabError[] e = isIncompletAll(j, getMask(j));
      for (int ii=0; e!=null && ii<e.length; ii++) err_list.add_msg(new CHValid_Msg("incomplet", e[ii].msg("Linha %L incompleta: %T - %o")));
    }
    return err_list;
  }
}
