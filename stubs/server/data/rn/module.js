/* module bundle (backend stand-in) */
__stubBase.modules["BUNDLE_NAME"] = {component: "COMPONENT", version: "VERSION"};
