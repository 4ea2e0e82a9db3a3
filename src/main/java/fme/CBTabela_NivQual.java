/*
 * Fixed table of workers per qualification level, with one row per entry in CTabelas.NiveisQual.
 * Each row gets the level code and its description copied from that table, and only n_trab is
 * entered by the user. validar requires n_trab on every row, and the XML output writes each row's
 * description after its code.
 */
package fme;

class CBTabela_NivQual extends CBTabela
{
  public String getPagina(){ return "IdProm_3"; }
  Frame_IdProm_3 P;
  CBTabela_NivQual()
  {
    P = (Frame_IdProm_3)fmeFrame.Paginas.getPage("IdProm_3");
    if (P==null) return;
    initialize();
  }

  CBTabela_NivQual(Frame_IdProm_3 p)
  {
    P = p;
    initialize();
  }

  // Quadro fixo: uma linha por nível de qualificação
  void initialize()
  {
    tag = "NivQual";
    started = true;
    P.CBData_NivQual = this;
    cols = new CHTabColModel[3];
    cols[0] = new CHTabColModel("nivel", null, true, false, false, null);
    cols[1] = new CHTabColModel("nivel_d", "Nível de Qualificação", false, false, true, null);
    cols[2] = new CHTabColModel("n_trab", "Nº de Trabalhadores", true, true, true, CFLib.VLD_NUM_0);
    init_dados(CTabelas.NiveisQual.dados.size());
    init_handler(new CHTabQuadro(), P.getJTable_NivQual());
    P.getJTable_NivQual().addKeyListener(new TableKeyListener(this));
    handler.width = P.getJScrollPane_NivQual().getWidth() - 4;
    handler.set_col_text(1, 0.70, null);
    handler.set_col_text(2, 0.30, "R");
    keyCol = 0;
    // Row i takes its code and description from entry i of NiveisQual, so the rows keep that
    // table's order.
    for (int i=0; i<dados.size(); i++)
    {
      String[] nivel = (String[])CTabelas.NiveisQual.dados.elementAt(i);
      ((String[])dados.elementAt(i))[0] = nivel[0];
      ((String[])dados.elementAt(i))[1] = nivel[1];
    }
  }

  String on_xml(String tag, int row, String v)
  {
    // After each nivel element the readable nivel_d is written as well.
    if (tag.equals("nivel")) return _lib.xml_encode("nivel_d", getColValue("nivel_d", row));
    return "";
  }

  CHValid_Grp validar(CHValid_Grp err_list, String cp)
  {
    if (err_list == null) err_list = new CHValid_Grp(this, "Nível de qualificação dos trabalhadores"+cp);
    for (int j=0; j<dados.size(); j++)
      if (getColValue("n_trab", j).length()==0) err_list.add_msg(new CHValid_Msg("n_trab", getColValue("nivel_d", j)+": Nº de Trabalhadores - %o", j, 2));
    return err_list;
  }
}
