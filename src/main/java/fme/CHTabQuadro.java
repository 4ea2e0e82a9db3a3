package fme;

// tabela de linhas fixas: cada linha pode ter o seu validador
class CHTabQuadro extends CHTabela
{
  CFType[] row_vld;

  void start_rows() { row_vld = new CFType[t.dados.size()]; }

  CFType vld(int r, int k) { return row_vld != null && row_vld[r] != null && t.cols[k].editable ? row_vld[r] : super.vld(r, k); }
}
