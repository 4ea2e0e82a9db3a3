package fme;

import javax.swing.JComboBox;

// Pertence a páginas do programa maior que não estão neste formulário: nunca é iniciada
class CBTabela_ActRecursosExt extends CBTabela
{
  JComboBox pessoalSC;
}
