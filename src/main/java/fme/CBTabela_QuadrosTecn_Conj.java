package fme;

// Pertence a páginas do programa maior que não estão neste formulário: nunca é iniciada
class CBTabela_QuadrosTecn_Conj extends CBTabela {}
