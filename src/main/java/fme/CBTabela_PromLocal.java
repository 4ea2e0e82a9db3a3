/*
 * Numbered list of the promoter's establishments on page IdProm_1. Inserting or deleting a row
 * shifts the numbers. For that reason mover_linhas first asks whether establishments already
 * chosen in QuadrosTecn may be cleared, then renumbers the rows and clears those choices. Every
 * edit renumbers the rows, and validar requires a non-empty list with morada and localidade on
 * each row.
 */
package fme;

import javax.swing.JOptionPane;

class CBTabela_PromLocal extends CBTabela
{
  public String getPagina(){ return "IdProm_1"; }
  Frame_IdProm_1 P;
  CBTabela_PromLocal()
  {
    tag = "PromLocal";
    P = (Frame_IdProm_1)fmeFrame.Paginas.getPage("IdProm_1");
    if (P==null) return;
    started = true;
    cols = new CHTabColModel[3];
    cols[0] = new CHTabColModel("n_ordem", "Nº", true, false, true, null);
    cols[1] = new CHTabColModel("morada", "Morada", true, true, true, null);
    cols[2] = new CHTabColModel("localidade", "Localidade", true, true, true, null);
    init_dados(4);
    init_handler(P.getJTable_PromLocal());
    P.getJTable_PromLocal().addKeyListener(new TableKeyListener(this));
    handler.width = P.getJScrollPane_PromLocal().getWidth() - 20;
    handler.set_col_text(0, 0.05, "C");
    handler.set_col_text(1, 0.65, null);
    handler.set_col_text(2, 0.30, null);
  }

  boolean existe_estab(String n)
  {
    // Uses an exact string comparison against each row's n_ordem; an empty table gives false.
    for (int i=0; i<dados.size(); i++) if (getColValue("n_ordem", i).equals(n)) return true;
    return false;
  }

  boolean on_ins_row() { return mover_linhas(true); }
  boolean on_del_row() { return mover_linhas(false); }

  // Os números dos estabelecimentos mudam: os já escolhidos nos quadros técnicos são limpos
  boolean mover_linhas(boolean ins)
  {
    // The dialog appears only when QuadrosTecn is active and holds establishments; otherwise the
    // row move goes ahead without asking.
    boolean estabs = CBData.QuadrosTecn.started && CBData.QuadrosTecn.existem_estabs();
    if (estabs && JOptionPane.showConfirmDialog(null, "Os estabelecimentos indicados na contratação de quadros técnicos serão limpos.\nDeseja continuar?",
        (ins ? "Inserir" : "Apagar")+" Linha", JOptionPane.YES_NO_OPTION)!=JOptionPane.YES_OPTION) return false;
    // A refused confirmation or a failed super call returns false before any renumbering or
    // clearing.
    if (!(ins ? super.on_ins_row() : super.on_del_row())) return false;
    numerar(0);
    // Clearing happens only after a successful move, so a failed move leaves QuadrosTecn as it
    // was.
    if (estabs) CBData.QuadrosTecn.limpar_estabs();
    return true;
  }

  void on_update(String colname, int nRow, String v) { numerar(0); }

  CHValid_Grp validar(CHValid_Grp err_list)
  {
    if (err_list == null) err_list = new CHValid_Grp(this, "Estabelecimentos do Promotor");
    if (!started) return err_list;
    if (isEmpty()) err_list.add_msg(new CHValid_Msg("promlocal", "Lista vazia"));
    for (int j=0; j<dados.size(); j++)
    {
      // The "-" skips n_ordem, which numerar fills in; morada and localidade are required.
      TabError[] e = isIncompletAll(j, "-RR");
      for (int ii=0; e!=null && ii<e.length; ii++) err_list.add_msg(new CHValid_Msg("incomplet", e[ii].msg("Linha %L incompleta: %T - %o")));
    }
    return err_list;
  }
}
