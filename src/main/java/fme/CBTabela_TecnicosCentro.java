/*
 * Team of the I&DT centre on page Projectos, active only when the page exists and its "centros"
 * setting is not "0". Category and project each have a hidden code column next to a visible
 * description combo. on_update keeps each pair in step through the lookup tables, and the XML
 * output writes each description after its code.
 */
package fme;

class CBTabela_TecnicosCentro extends CBTabela
{
  public String getPagina(){ return "Projectos"; }
  Frame_Projectos P;
  CBTabela_TecnicosCentro()
  {
    P = (Frame_Projectos)fmeFrame.Paginas.getPage("Projectos");
    // A missing "centros" entry gives null, which does not equal "0", so the table starts.
    if (P==null || "0".equals(P.hs.get("centros"))) return;
    tag = "TecnicosCentro";
    started = true;
    cols = new CHTabColModel[5];
    cols[0] = new CHTabColModel("nome", "Nome", true, true, true, null);
    cols[1] = new CHTabColModel("categ", null, true, false, false, null);
    cols[2] = new CHTabColModel("categ_d", "Categoria", false, true, true, null);
    cols[3] = new CHTabColModel("projecto", null, true, false, false, null);
    cols[4] = new CHTabColModel("projecto_d", "Projecto de I&DT", false, true, true, null);
    init_dados(6);
    init_handler(P.getJTable_TecnicosC());
    P.getJTable_TecnicosC().addKeyListener(new TableKeyListener(this));
    // The column fractions 0.35, 0.25 and 0.40 add up to 1.0 of this width.
    handler.width = P.getJScrollPane_TecnicosC().getWidth() - 20;
    handler.set_col_text(0, 0.35, null);
    handler.set_col_comboS(2, 0.25, null, CTabelas.Categorias, 1, 320);
    handler.set_col_comboS(4, 0.40, null, CTabelas.ProjIDT, 1, 400);
  }

  void on_update(String colname, int nRow, String v)
  {
    // Editing a code sets its description from CTabelas.Categorias, and editing the description
    // sets the code, so both columns agree whichever one was changed.
    if (colname.equals("categ")) setColValue("categ_d", nRow, CTabelas.Categorias.lookup(0, v, 1));
    if (colname.equals("categ_d")) setColValue("categ", nRow, CTabelas.Categorias.lookup(1, v, 0));
    if (colname.equals("projecto")) setColValue("projecto_d", nRow, CTabelas.ProjIDT.lookup(0, v, 1));
    if (colname.equals("projecto_d")) setColValue("projecto", nRow, CTabelas.ProjIDT.lookup(1, v, 0));
  }

  String on_xml(String tag, int row, String v)
  {
    if (tag.equals("categ")) return _lib.xml_encode("categ_d", getColValue("categ_d", row));
    if (tag.equals("projecto")) return _lib.xml_encode("projecto_d", getColValue("projecto_d", row));
    return "";
  }

  CHValid_Grp validar(CHValid_Grp err_list)
  {
    if (err_list == null) err_list = new CHValid_Grp(this, "Identificação da equipa técnica afecta ao Centro de I&DT");
    if (!started) return err_list;
    if (isEmpty()) err_list.add_msg(new CHValid_Msg("tecnicosc", "Lista vazia"));
    for (int j=0; j<dados.size(); j++)
    {
      // Only nome, categ_d and projecto_d are required; the hidden code columns are filled from
      // them.
      TabError[] e = isIncompletAll(j, "R-R-R");
      for (int ii=0; e!=null && ii<e.length; ii++) err_list.add_msg(new CHValid_Msg("incomplet", e[ii].msg("Linha %L incompleta: %T - %o")));
    }
    return err_list;
  }
}
