/* common base bundle (backend stand-in) */
var __stubBase = {modules: {}};
