package fme;

// Pertence a páginas do programa maior que não estão neste formulário: nunca é iniciada
class CBTabela_QInv extends CBTabela
{
  CBTabela_QInv() { cols = new CHTabColModel[] { new CHTabColModel("classe", "Classe", true, true, true, null) }; }
}
