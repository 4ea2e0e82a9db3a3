/*
 * Project list table with a number and a designation column on the Projectos page, whose numbers
 * are regenerated after each edit and deletion and whose designations are copied into the centre
 * technicians' table.
 */
package fme;

class CBTabela_ProjIDT extends CBTabela
{
  public String getPagina(){ return "Projectos"; }
  Frame_Projectos P;
  CBTabela_ProjIDT()
  {
    tag = "ProjIDT";
    P = (Frame_Projectos)fmeFrame.Paginas.getPage("Projectos");
    // Without that page the table stays unstarted and has no columns.
    if (P==null) return;
    started = true;
    cols = new CHTabColModel[2];
    cols[0] = new CHTabColModel("n_ordem", "Nº", true, false, true, null);
    cols[1] = new CHTabColModel("design", "Designação do Projecto", true, true, true, null);
    init_dados(8);
    init_handler(P.getJTable_Projectos());
    P.getJTable_Projectos().addKeyListener(new TableKeyListener(this));
    // The two columns take 5% and 95% of this width.
    handler.width = P.getJScrollPane_Projectos().getWidth() - 21;
    handler.set_col_text(0, 0.05, "C");
    handler.set_col_text(1, 0.95, null);
  }

  // Não se pode apagar nem inserir antes de projectos já atribuídos a técnicos do centro
  boolean del_ins_ok(String option)
  {
    handler.stop_editing();
    int n = handler.j.getSelectedRow();
    // Allowed when nothing is selected, the technicians table is unstarted, or the selected row
    // has no number yet.
    if (n<0 || !CBData.TecnicosCentro.started) return true;
    String n_ordem = getColValue("n_ordem", n);
    if (n_ordem.length()==0) return true;
    for (int j=0; j<CBData.TecnicosCentro.dados.size(); j++)
    {
      String projecto = CBData.TecnicosCentro.getColValue("projecto", j);
      // Deleting or inserting renumbers projects, so any technician on this number or a higher one
      // blocks it: selected 3, technician on 4, refused.
      if (projecto.length()>0 && Integer.parseInt(projecto)>=Integer.parseInt(n_ordem))
      {
        CFType.aviso("Já existem Técnicos do Centro afectos ao Projecto com o Nº "+n_ordem+" ou superior.\nImpossível "+option+" Linha!");
        return false;
      }
    }
    return true;
  }

  boolean on_del_row()
  {
    if (!super.on_del_row()) return false;
    numerar(0);
    return true;
  }

  void on_update(String colname, int nRow, String v)
  {
    numerar(0);
    // The lookup table is rebuilt before the designations below are read from it.
    CTabelas.ProjIDT.refresh();
    // Actualizar a designação dos projectos nos técnicos do centro
    CBTabela_TecnicosCentro tab = CBData.TecnicosCentro;
    if (colname.equals("design"))
      for (int j=0; j<tab.dados.size(); j++)
        if (tab.getColValue("projecto", j).length()>0) tab.setColValue("projecto_d", j, CTabelas.ProjIDT.lookup(0, tab.getColValue("projecto", j), 1));
  }

  CHValid_Grp validar(CHValid_Grp err_list)
  {
    if (err_list == null) err_list = new CHValid_Grp(this, "Identificação dos projectos de I&DT a desenvolver");
    if (!started) return err_list;
    if (isEmpty()) err_list.add_msg(new CHValid_Msg("projidt", "Lista vazia"));
    for (int j=0; j<dados.size(); j++)
    {
      // Only the designation is required; the number column is generated.
      TabError[] e = isIncompletAll(j, "-R");
      for (int ii=0; e!=null && ii<e.length; ii++) err_list.add_msg(new CHValid_Msg("incomplet", e[ii].msg("Linha %L incompleta: %T - %o")));
    }
    return err_list;
  }
}
