package cn.seldenor.lpublic.data.entry.data.specially

// Answers of TaxiApi whose fields no code here reads.

class Comments

class CommentsOrder

class SpecialSubmit

class UpdateAddress

class pricingModelBean
