/*
 * Table of the promoter's partners, bound to the main IdProm_3 page or to a co-promoter's page.
 * The required columns depend on each row's partner type through getMask. Every change notifies
 * the matching Dimensao record, which is found from this table's position in
 * ListaCoop.Lista_Socios.
 */
package fme;

class CBTabela_Socios extends CBTabela
{
  public String getPagina(){ return "IdProm_3"; }
  Frame_IdProm_3 P;
  CBTabela_Socios()
  {
    P = (Frame_IdProm_3)fmeFrame.Paginas.getPage("IdProm_3");
    if (P==null) return;
    initialize();
  }

  CBTabela_Socios(Frame_IdProm_3 p)
  {
    P = p;
    initialize();
  }

  void initialize()
  {
    tag = "Socios";
    started = true;
    P.CBData_Socios = this;
    cols = new CHTabColModel[7];
    cols[0] = new CHTabColModel("nif", "NIF", true, true, true, CFLib.VLD_NIF);
    cols[1] = new CHTabColModel("design", "Designação", true, true, true, null);
    cols[2] = new CHTabColModel("tipo_soc", "Tipo", true, true, true, null);
    cols[3] = new CHTabColModel("perc", "%", true, true, true, CFLib.VLD_PERC);
    cols[4] = new CHTabColModel("uta", "UTA", true, true, true, CFLib.VLD_VALOR_0);
    cols[5] = new CHTabColModel("vol_neg", "Volume de<br>Negócios", true, true, true, CFLib.VLD_VALOR_0);
    cols[6] = new CHTabColModel("activo", "Activo", true, true, true, CFLib.VLD_VALOR_0);
    init_dados(5);
    init_handler(P.getJTable_Socios());
    P.getJTable_Socios().addKeyListener(new TableKeyListener(this));
    // The column fractions below add up to 1.0 of this width.
    handler.width = P.getJScrollPane_Socios().getWidth() - 20;
    handler.set_col_text(0, 0.12, null);
    handler.set_col_text(1, 0.34, null);
    handler.set_col_text(2, 0.06, "C");
    handler.set_col_text(3, 0.08, "R");
    handler.set_col_text(4, 0.10, "R");
    handler.set_col_text(5, 0.15, "R");
    handler.set_col_text(6, 0.15, "R");
  }

  // Sócios do tipo 01 ou 08 não indicam UTA, volume de negócios nem activo
  String getMask(int row)
  {
    String tipo_soc = getColValue("tipo_soc", row);
    // Each mask character lines up with one column, so for tipo_soc "08" only nif, design,
    // tipo_soc and perc are required; the comparison is exact, so "1" gets the full mask.
    return tipo_soc.equals("01") || tipo_soc.equals("08") ? "RRRR---" : "RRRRRRR";
  }

  // O aviso da dimensão acompanha os sócios
  void on_update(String colname, int nRow, String v)
  {
    // Gives -1 for the main promoter's table, which then updates CBData.Dimensao.
    int i = CBData.ListaCoop.Lista_Socios.indexOf(this);
    ((CBRegisto_Dimensao)(i<0 ? CBData.Dimensao : CBData.ListaCoop.Lista_Dimensao.elementAt(i))).on_update("");
  }

  CHValid_Grp validar(CHValid_Grp err_list, String cp)
  {
    if (err_list == null) err_list = new CHValid_Grp(this, "Sócios do Promotor"+cp);
    for (int j=0; j<dados.size(); j++)
    {
      // The mask is chosen per row, so rows of different partner types are checked differently.
      TabError[] e = isIncompletAll(j, getMask(j));
      for (int ii=0; e!=null && ii<e.length; ii++) err_list.add_msg(new CHValid_Msg("incomplet", e[ii].msg("Linha %L incompleta: %T - %o")));
    }
    return err_list;
  }
}
